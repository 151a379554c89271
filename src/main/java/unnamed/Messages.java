package unnamed;

/** Message text helpers under the name some callers use (see CodeHelpers). */
public final class Messages {
    private Messages() {
    }

    public static StringBuilder buildFiveParts(int value, String first, String second, String third, String fourth) {
        return CodeHelpers.buildFiveParts(value, first, second, third, fourth);
    }
}
