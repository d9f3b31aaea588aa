// Stand-in for the AndEngine engine's IRendererListener (nothing is rendered, so it has no callbacks).
package org.andengine.opengl.view;

public interface IRendererListener {
}
