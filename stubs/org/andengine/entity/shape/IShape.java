// Stand-in for the AndEngine engine's IShape.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public interface IShape extends IEntity {
	VertexBufferObjectManager getVertexBufferObjectManager();
}
