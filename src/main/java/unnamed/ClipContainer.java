package unnamed;

import org.andengine.entity.Entity;

/**
 * Holds a scrolling list: width and height give the area its children are clipped to when
 * clipEnabled is set. The first argument is its y offset in the parent.
 */
public final class ClipContainer extends Entity {
    public float width;
    public float height;
    public boolean clipEnabled = false;
    public boolean scrollEnabled = false;

    public ClipContainer(float y, float width, float height) {
        super(0.0f, y);
        this.width = width;
        this.height = height;
    }
}
