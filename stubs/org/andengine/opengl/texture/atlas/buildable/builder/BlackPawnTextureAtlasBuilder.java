// Stand-in for the AndEngine engine's BlackPawnTextureAtlasBuilder (nothing is packed here).
package org.andengine.opengl.texture.atlas.buildable.builder;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.ITextureAtlasSource;

/**
 * Ignores its spacing and padding arguments, unlike AndEngine's builder, which packs sources with
 * them.
 */
public class BlackPawnTextureAtlasBuilder<S extends ITextureAtlasSource, T extends ITextureAtlas<S>> implements ITextureAtlasBuilder<S, T> {
	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
	}
}
