// Stand-in for the AndEngine engine's ITextureAtlasSource: an image and its size.
package org.andengine.opengl.texture.atlas;

public interface ITextureAtlasSource {
	int getTextureWidth();

	int getTextureHeight();
}
