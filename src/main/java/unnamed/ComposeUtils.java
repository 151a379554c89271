package unnamed;

/** An empty StringBuilder sized for text (Kotlin's StringBuilder(text.length)), as the toolbar's escape reader calls it. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static StringBuilder builderFor(String text) {
        return new StringBuilder(text.length());
    }
}
