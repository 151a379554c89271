package unnamed;

/** A node's role (ui's Role, boxed) as the window dump reads it; describe gives the role's name. */
public final class ContentDescription {
    public final Object value;

    public ContentDescription(Object value) {
        this.value = value;
    }

    public static String describe(Object value) {
        return String.valueOf(value);
    }
}
