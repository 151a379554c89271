package unnamed;

/** A semantics node's bounds (ui's Rect) as the window tools read them. */
public final class Event2 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Event2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
