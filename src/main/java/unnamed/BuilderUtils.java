package unnamed;

/** A step of the generated toString bodies. */
public final class BuilderUtils {
    public static StringBuilder appendFlags(StringBuilder builder, boolean first, String label, boolean second, String next) {
        return builder.append(first).append(label).append(second).append(next);
    }
}
