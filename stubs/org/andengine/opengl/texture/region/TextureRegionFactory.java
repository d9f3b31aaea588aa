// Stand-in for the AndEngine engine's TextureRegionFactory.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.ITextureAtlasSource;

public class TextureRegionFactory {
	public static <T extends ITextureAtlasSource> TextureRegion createFromSource(final ITextureAtlas<T> pTextureAtlas, final T pTextureAtlasSource, final int pTexturePositionX, final int pTexturePositionY, final boolean pRotated) {
		// Keeps only the source's size, unlike AndEngine, which also adds the source to the atlas
		// at that position.
		return new TextureRegion(pTextureAtlasSource.getTextureWidth(), pTextureAtlasSource.getTextureHeight());
	}
}
