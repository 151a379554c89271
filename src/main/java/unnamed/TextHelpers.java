package unnamed;

/** Appends "first, label, second, label2" to a StringBuilder, as the data classes' toString do. */
public final class TextHelpers {
    private TextHelpers() {}

    public static StringBuilder appendStringPair(StringBuilder builder, String first, String label, String second, String label2) {
        return builder.append(first).append(label).append(second).append(label2);
    }
}
