package unnamed;

/** {@link StringConcat#concat} under the name the rclone tools use. */
public final class StringParts {
    private StringParts() {
    }

    public static String concat(String part1, String part2) {
        return StringConcat.concat(part1, part2);
    }
}
