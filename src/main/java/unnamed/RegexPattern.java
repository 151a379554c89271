package unnamed;

import java.util.regex.Pattern;

/**
 * The code's name for kotlin.text.Regex: a compiled pattern. Only the constructor from a pattern
 * string is here so far; the find and match helpers other callers use come with their result types.
 */
public final class RegexPattern {
    public final Pattern nativePattern;

    public RegexPattern(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }

    @Override
    public String toString() {
        return nativePattern.toString();
    }
}
