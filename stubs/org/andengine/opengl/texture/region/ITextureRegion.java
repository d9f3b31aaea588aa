// Stand-in for the AndEngine engine's ITextureRegion.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
