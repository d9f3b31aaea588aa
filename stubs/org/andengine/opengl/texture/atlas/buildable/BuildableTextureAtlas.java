// Stand-in for the AndEngine engine's BuildableTextureAtlas: regions keep their own sizes, so building and loading do nothing.
package org.andengine.opengl.texture.atlas.buildable;

import org.andengine.opengl.texture.atlas.ITextureAtlas;
import org.andengine.opengl.texture.atlas.ITextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public abstract class BuildableTextureAtlas<S extends ITextureAtlasSource, T extends ITextureAtlas<S>> implements ITextureAtlas<S> {
	public void build(final ITextureAtlasBuilder<S, T> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
	}

	public void load() {
	}

	public void unload() {
	}
}
