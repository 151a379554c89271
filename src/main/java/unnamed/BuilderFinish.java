package unnamed;

/** The last toString step of a data class: label, value and closing text appended, then built. */
public final class BuilderFinish {
    private BuilderFinish() {
    }

    public static String finish(StringBuilder builder, String label, Object value, String closing) {
        return builder.append(label).append(value).append(closing).toString();
    }
}
