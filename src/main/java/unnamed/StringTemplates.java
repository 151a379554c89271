package unnamed;

/** StringFormat's string-template joins under the name some value classes' toString uses. */
public final class StringTemplates {
    private StringTemplates() {
    }

    public static String wrap(Object part1, Object part2, Object part3) {
        return StringFormat.wrap(part1, part2, part3);
    }
}
