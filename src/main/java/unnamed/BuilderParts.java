package unnamed;

/** Steps of the generated toString bodies. */
public final class BuilderParts {
    public static StringBuilder appendStringInt(StringBuilder builder, String value, String label, int number, String next) {
        return builder.append(value).append(label).append(number).append(next);
    }

    public static StringBuilder appendBooleanString(String label, String value, String next, StringBuilder builder, boolean flag) {
        return builder.append(flag).append(label).append(value).append(next);
    }
}
