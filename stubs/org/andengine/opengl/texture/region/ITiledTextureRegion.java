// Stand-in for the AndEngine engine's ITiledTextureRegion: the size is that of one tile.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
