package unnamed;

/** The code's other name for two of HashCombiner's data-class toString steps. */
public final class ToStringParts {
    private ToStringParts() {
    }

    public static String appendPair(int part1, int part2, String part3, String part4, StringBuilder builder) {
        return HashCombiner.appendPair(part1, part2, part3, part4, builder);
    }

    public static String appendBooleanField(String part1, String part2, String part3, StringBuilder builder, boolean part5) {
        return HashCombiner.appendBooleanField(part1, part2, part3, builder, part5);
    }
}
