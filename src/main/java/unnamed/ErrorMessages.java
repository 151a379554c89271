package unnamed;

/** Throws IllegalArgumentException with a message joined from its parts. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static void throwJoined(Object... parts) {
        throw new IllegalArgumentException(join(parts));
    }

    public static void throwConcat(Object... parts) {
        throw new IllegalArgumentException(join(parts));
    }

    public static void unknownValue(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }
}
