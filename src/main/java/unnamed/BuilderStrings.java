package unnamed;

/**
 * The app's name in some files for the start of a Kotlin data-class toString(): its labels and
 * values appended in the order the text reads.
 */
public final class BuilderStrings {
    private BuilderStrings() {
    }

    public static StringBuilder startBuilder(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }
}
