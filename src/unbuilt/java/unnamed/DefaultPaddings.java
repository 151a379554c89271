package unnamed;

public abstract class DefaultPaddings {
    public static final float defaultSpacing = ShapeFactory.v1;

    public static final ScrollContext defaultInsets;

    static {
        // The first and third arguments are 12, and the second and fourth are 0.
        defaultInsets = new ScrollContext(12.0f, 0.0f, 12.0f, 0.0f);
    }
}
