package unnamed;

/** The end of a message MessageParts started. */
public final class MessageEnd {
    private MessageEnd() {
    }

    public static String build(StringBuilder start, String a, String b) {
        return start.append(a).append(b).toString();
    }
}
