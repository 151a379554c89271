/*
 * Builds each palette colour once, when the class is loaded, by passing a 32-bit ARGB literal
 * through ColorFactory.fromArgb; callers read the resulting static fields directly.
 */
package unnamed;

public abstract class ColorPalette {

    public static final long colorPrimary;
    public static final long colorSecondary;
    public static final long colorTertiary;
    public static final long colorSurface;
    public static final long colorOnSurface;

    static {
        colorPrimary = ColorFactory.fromArgb(0xFF4CAF50L);
        colorSecondary = ColorFactory.fromArgb(0xFF2E7D32L);
        colorTertiary = ColorFactory.fromArgb(0xFF1A1A2EL);
        colorSurface = ColorFactory.fromArgb(0xFF16213EL);
        // Result unused.
        ColorFactory.fromArgb(0xFF00E676L);
        colorOnSurface = ColorFactory.fromArgb(0xFFCF6679L);
    }
}
