package unnamed;

/** The start of a message built from parts. */
public final class MessageParts {
    private MessageParts() {
    }

    public static StringBuilder start(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
