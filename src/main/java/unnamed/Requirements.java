package unnamed;

/** Failed requirements: a builder's missing part (dagger) and a bad argument; neither returns normally. */
public final class Requirements {
    private Requirements() {
    }

    /** IllegalStateException with the name and the text after it ("X must be set"). */
    public static void missing(String name, String suffix) {
        throw new IllegalStateException(name + suffix);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
