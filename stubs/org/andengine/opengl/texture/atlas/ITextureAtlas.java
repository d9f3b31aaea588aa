// Stand-in for the AndEngine engine's ITextureAtlas.
package org.andengine.opengl.texture.atlas;

import org.andengine.opengl.texture.ITexture;

public interface ITextureAtlas<S extends ITextureAtlasSource> extends ITexture {
}
