package unnamed;

/**
 * The app's name in some files for shortened forms of Kotlin data-class hashCode() and
 * toString() steps. A hash step is (hash + value.hashCode()) * multiplier; a toString step
 * appends its values and labels in the order the text reads, which for some members is not the
 * argument order.
 */
public final class FieldAppender {
    private FieldAppender() {
    }

    public static String appendBooleanPair(StringBuilder builder, boolean part2, String part3, boolean part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendBooleanString(String part1, String part2, String part3, StringBuilder builder, boolean part5) {
        return builder.append(part5).append(part1).append(part2).append(part3).toString();
    }

    public static String appendFields(int part1, char part2, String part3, String part4, StringBuilder builder) {
        return builder.append(part1).append(part3).append(part2).append(part4).toString();
    }

    public static int appendLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String appendPair(int part1, int part2, String part3, String part4, StringBuilder builder) {
        return builder.append(part1).append(part3).append(part2).append(part4).toString();
    }

    public static String appendStringInt(StringBuilder builder, String part2, String part3, int part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendTwoBooleans(StringBuilder builder, boolean part2, String part3, boolean part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendTwoInts(int part1, int part2, String part3, String part4, StringBuilder builder) {
        return builder.append(part1).append(part3).append(part2).append(part4).toString();
    }

    public static int combineLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
