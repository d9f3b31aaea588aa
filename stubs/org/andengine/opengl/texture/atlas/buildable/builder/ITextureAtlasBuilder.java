// Stand-in for the AndEngine engine's ITextureAtlasBuilder.
package org.andengine.opengl.texture.atlas.buildable.builder;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.ITextureAtlasSource;

public interface ITextureAtlasBuilder<S extends ITextureAtlasSource, T extends ITextureAtlas<S>> {
	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
