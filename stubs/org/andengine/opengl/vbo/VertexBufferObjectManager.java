// Stand-in for the AndEngine engine's VertexBufferObjectManager (nothing is drawn, so it holds nothing).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
