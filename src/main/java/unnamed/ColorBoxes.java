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

    /** The terminal selection toolbar's chip colours while selected (material3's button colours over the two given). */
    public static ColorBoxesHolder selectedColors(long container, long content, androidx.compose.runtime.Composer composer, int changed) {
        return ChipColors.selectedColors(container, content, composer, changed);
    }

    /** The chip's colours while not selected (read as {@code unselectedColorsColorValue.of(composer, local)}). */
    public static final UnselectedColors unselectedColorsColorValue = new UnselectedColors();

    public static final class UnselectedColors {
        public ColorBoxesHolder of(androidx.compose.runtime.Composer composer, androidx.compose.runtime.CompositionLocal local) {
            return ChipColors.unselectedColors(composer, local);
        }
    }
}
