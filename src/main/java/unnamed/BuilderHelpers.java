package unnamed;

/** Appends "a, label, b, label2" to a StringBuilder, as the data classes' toString do. */
public final class BuilderHelpers {
    private BuilderHelpers() {}

    public static StringBuilder appendIntPair(int first, int second, String label, String label2, StringBuilder builder) {
        return builder.append(first).append(label).append(second).append(label2);
    }
}
