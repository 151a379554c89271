package unnamed;

/**
 * defaultColor is decoded once, when this class is first loaded.
 */
public abstract class ColorConstants {
    public static final ByteString3 defaultColor;

    static {
        ByteString3 empty = ByteString3.EMPTY;
        defaultColor = EmptyMarker.decodeHex("000000ffff");
    }
}
