package unnamed;

import java.util.regex.Pattern;

import kotlin.text.RegexOption;

/**
 * The code's name for kotlin.text.Regex: a compiled pattern. Only the constructor from a pattern
 * string is here so far; the find and match helpers other callers use come with their result types.
 */
public final class RegexPattern {
    public final Pattern nativePattern;

    public RegexPattern(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }

    /** Regex(pattern, option): as Kotlin does, a case-insensitive option also folds Unicode case. */
    public RegexPattern(String pattern, RegexOption option) {
        int flags = option.getValue();
        this.nativePattern = Pattern.compile(pattern, (flags & Pattern.CASE_INSENSITIVE) != 0 ? flags | Pattern.UNICODE_CASE : flags);
    }

    /** The whole input matches the pattern. */
    public boolean matches(CharSequence input) {
        return nativePattern.matcher(input).matches();
    }

    /** Regex.replace(input, replacement): every match replaced, $ references as Matcher.replaceAll takes them. */
    public String replace(CharSequence input, String replacement) {
        return nativePattern.matcher(input).replaceAll(replacement);
    }

    @Override
    public String toString() {
        return nativePattern.toString();
    }
}
