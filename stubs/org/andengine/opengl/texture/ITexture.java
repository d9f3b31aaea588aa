// Stand-in for the AndEngine engine's ITexture.
package org.andengine.opengl.texture;

public interface ITexture {
}
