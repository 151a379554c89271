package unnamed;

/**
 * The app's name in some files for shortened forms of Kotlin data-class hashCode() and
 * toString() steps. A hash step is (hash + value.hashCode()) * multiplier; a toString step
 * appends its values and labels in the order the text reads, which for some members is not the
 * argument order.
 */
public final class ToStringSupport {
    private ToStringSupport() {
    }

    public static String appendFields(StringBuilder builder, String part2, String part3, String part4, String part5) {
        return builder.append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static StringBuilder begin(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static StringBuilder start(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }
}
