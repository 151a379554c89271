package unnamed;

/**
 * String joining as the callers' concatenations use it.
 */
public final class TextJoin {
    private TextJoin() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** [name] under folder [parent] with one slash between them: "/" and "a" give "/a". */
    public static String joinPath(String parent, String name) {
        return parent.endsWith("/") ? parent + name : parent + "/" + name;
    }
}
