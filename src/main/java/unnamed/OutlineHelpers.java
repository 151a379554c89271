package unnamed;

/** Data-class steps the code calls by this name: a String step of hashCode and toString's last field. */
public final class OutlineHelpers {

    private OutlineHelpers() {
    }

    /** (hash + the text's hash) * multiplier. */
    public static int hashWithString(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }

    public static String appendIntAndClose(StringBuilder builder, int value, String close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
