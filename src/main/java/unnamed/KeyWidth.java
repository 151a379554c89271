package unnamed;

/** The toolbar keys' minimum width in dp (ExtraKeys.LocalKeyWidth). */
public final class KeyWidth {
    public final float width;

    public KeyWidth(float width) {
        this.width = width;
    }
}
