package unnamed;

/**
 * defaultColor is decoded once, when this class is first loaded.
 */
public abstract class ColorConstants {
    public static final ByteString3 defaultColor;
    /** Opaque black as a packed colour, the inlined icons' fill. */
    public static final long black = ColorValues.black;
    public static final long BLACK = black;

    static {
        ByteString3 empty = ByteString3.EMPTY;
        defaultColor = EmptyMarker.decodeHex("000000ffff");
    }
}
