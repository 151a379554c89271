package unnamed;

/** {@link StringConcat#builderOf} under the name some data-class toString() steps use. */
public final class StringSupport {
    private StringSupport() {
    }

    public static StringBuilder builderOf(String part1, String part2, String part3, String part4, String part5) {
        return StringConcat.builderOf(part1, part2, part3, part4, part5);
    }
}
