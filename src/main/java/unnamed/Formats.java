package unnamed;

/** A data class's toString ending in an Int field: prefix + text + label + value + suffix. */
public final class Formats {

    private Formats() {
    }

    public static String concatWithInt(int value, String prefix, String text, String label, String suffix) {
        return prefix + text + label + value + suffix;
    }
}
