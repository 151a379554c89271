package unnamed;

/** The code's other name for some of HashCombiner's data-class hashCode and toString steps. */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    public static void checkNotNull(String first, String second, String third) {
        HashCombiner.checkNotNull(first, second, third);
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return HashCombiner.hashBoolean(hash, multiplier, value);
    }

    public static int hashString(int hash, int multiplier, String value) {
        return HashCombiner.hashString(hash, multiplier, value);
    }

    /** Appends part1, part2, the flag, then part3. */
    public static String appendFieldAndBoolean(String part1, String part2, String part3, StringBuilder builder, boolean part5) {
        return HashCombiner.appendStringBoolean(part1, part2, part3, builder, part5);
    }

    public static String finish(StringBuilder builder, Object part2, String part3) {
        return HashCombiner.finish(builder, part2, part3);
    }
}
