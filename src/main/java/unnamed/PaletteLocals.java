package unnamed;

/**
 * material3's colour-scheme local under the name the desktop screen's inline panel and the host
 * list read it by, its value seen as the app's Palette (ColorKey.KEY).
 */
public final class PaletteLocals {
    public static final LocalKey CURRENT = ColorKey.KEY;

    private PaletteLocals() {
    }
}
