package unnamed;

/**
 * The code's name for the toString steps of generated data classes: each appends a value and the
 * labels around it, in the order the arguments name them.
 */
public final class FieldAppender {

    private FieldAppender() {
    }

    public static String appendStringInt(StringBuilder builder, String value, String label, int next, String nextLabel) {
        return builder.append(value).append(label).append(next).append(nextLabel).toString();
    }

    public static String appendBooleanString(String label, String next, String nextLabel, StringBuilder builder, boolean value) {
        return builder.append(value).append(label).append(next).append(nextLabel).toString();
    }

    public static String appendTwoBooleans(StringBuilder builder, boolean value, String label, boolean next, String nextLabel) {
        return builder.append(value).append(label).append(next).append(nextLabel).toString();
    }

    public static String appendTwoInts(int value, int next, String label, String nextLabel, StringBuilder builder) {
        return builder.append(value).append(label).append(next).append(nextLabel).toString();
    }
}
