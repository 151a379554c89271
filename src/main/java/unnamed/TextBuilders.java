package unnamed;

/**
 * The app's name in some files for shortened forms of Kotlin data-class hashCode() and
 * toString() steps. A hash step is (hash + value.hashCode()) * multiplier; a toString step
 * appends its values and labels in the order the text reads, which for some members is not the
 * argument order.
 */
public final class TextBuilders {
    private TextBuilders() {
    }

    public static StringBuilder begin(String part1, String part2, long part3, String part4) {
        return new StringBuilder().append(part1).append(part2).append(part4).append(part3);
    }

    public static StringBuilder builderOf(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static StringBuilder concatWithNumber(int part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder(part2).append(part3).append(part4).append(part1).append(part5);
    }

    public static String join(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static StringBuilder start(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static StringBuilder builderFor(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
