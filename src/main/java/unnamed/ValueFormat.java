package unnamed;

/** Formats a value behind a fixed prefix. */
public final class ValueFormat {
    private ValueFormat() {
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
