package unnamed;

/** Another of the code's names for kotlin.text.Regex: the same compiled pattern as {@link RegexPattern}. */
public class Pattern2 extends RegexPattern {
    public Pattern2(String pattern) {
        super(pattern);
    }
}
