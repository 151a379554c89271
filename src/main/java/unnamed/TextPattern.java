package unnamed;

/** Another of the code's names for kotlin.text.Regex: the same compiled pattern as {@link RegexPattern}. */
public class TextPattern extends RegexPattern {
    public TextPattern(String pattern) {
        super(pattern);
    }
}
