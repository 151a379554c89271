package unnamed;

/** Quick connect's name for Kotlin's trim of a String (the text is passed twice, as the callers do). */
public final class UriText {
    private UriText() {
    }

    /** The text without leading and trailing whitespace. */
    public static String normalize(String text, String sameText) {
        return HashCombiner.normalize(text, sameText);
    }
}
