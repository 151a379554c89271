package unnamed;

/**
 * The inlined icons' path defaults under the holder name some icons read them from: the default
 * fill type (non-zero) as its Int, and the default fill colour (black) as its packed Long.
 */
public final class ColorBoxes {
    public static final int alpha = VectorPaths.DEFAULT_FILL_TYPE;
    public static final int defaultAlpha = VectorPaths.DEFAULT_FILL_TYPE;
    public static final int DEFAULT_ALPHA = VectorPaths.DEFAULT_FILL_TYPE;
    public static final int DEFAULT_FILL = VectorPaths.DEFAULT_FILL_TYPE;
    public static final int defaultValue = VectorPaths.DEFAULT_FILL_TYPE;
    public static final long defaultColor = ColorValues.defaultColor;

    private ColorBoxes() {
    }
}
