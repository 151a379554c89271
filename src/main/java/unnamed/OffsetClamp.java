package unnamed;

/**
 * The session canvas's pan limit: a frame of [content] pixels zoomed by [scale] in a view of [view]
 * pixels may be panned until its edge meets the view's edge (or, smaller than the view, until it
 * meets it from inside).
 */
public final class OffsetClamp {
    private OffsetClamp() {
    }

    public static float computeOffset(float offset, float content, float view, float scale) {
        float limit = Math.abs(content * scale - view) / 2;
        return Math.max(-limit, Math.min(limit, offset));
    }
}
