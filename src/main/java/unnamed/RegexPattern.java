package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.RegexOption;

/**
 * The code's name for kotlin.text.Regex: a compiled pattern, with the find, match and replace
 * helpers callers use ({@link Pattern2} is another of its names).
 */
public class RegexPattern {
    public final Pattern nativePattern;

    public RegexPattern(String pattern) {
        this.nativePattern = Pattern.compile(pattern);
    }

    /** Regex(pattern, option): as Kotlin does, a case-insensitive option also folds Unicode case. */
    public RegexPattern(String pattern, RegexOption option) {
        int flags = option.getValue();
        this.nativePattern = Pattern.compile(pattern, (flags & Pattern.CASE_INSENSITIVE) != 0 ? flags | Pattern.UNICODE_CASE : flags);
    }

    /** Regex.find(input): the first match anywhere in the input, or null. */
    public MatchResultHolder find(CharSequence input) {
        Matcher matcher = nativePattern.matcher(input);
        return matcher.find() ? new MatchResultHolder(matcher.toMatchResult()) : null;
    }

    /** Regex.matchEntire(input): the match of the whole input, or null. */
    public MatchResultWrapper match(CharSequence input) {
        Matcher matcher = nativePattern.matcher(input);
        return matcher.matches() ? new MatchResultWrapper(matcher.toMatchResult()) : null;
    }

    /** Regex.find(input) in its default-argument form (from the start): the first match, or null. */
    public static MatchResultWrapper find(RegexPattern pattern, CharSequence input) {
        Matcher matcher = pattern.nativePattern.matcher(input);
        return matcher.find() ? new MatchResultWrapper(matcher.toMatchResult()) : null;
    }

    /** The whole input matches the pattern. */
    public boolean matches(CharSequence input) {
        return nativePattern.matcher(input).matches();
    }

    /** Regex.replace(input, replacement): every match replaced, $ references as Matcher.replaceAll takes them. */
    public String replace(CharSequence input, String replacement) {
        return nativePattern.matcher(input).replaceAll(replacement);
    }

    /** Regex.replace(input, transform): each match replaced by the transform's text for it, taken literally. */
    public String transform(Function1 transform, CharSequence input) {
        Matcher matcher = nativePattern.matcher(input);
        StringBuilder out = new StringBuilder();
        int last = 0;
        while (matcher.find()) {
            out.append(input, last, matcher.start());
            out.append((CharSequence) transform.invoke(new MatchResultHolder(matcher.toMatchResult())));
            last = matcher.end();
        }
        out.append(input, last, input.length());
        return out.toString();
    }

    @Override
    public String toString() {
        return nativePattern.toString();
    }

    /** Regex.split(input, limit): at most limit parts (0 for no limit), the last holding the rest. */
    public java.util.List<String> i(int limit, CharSequence input) {
        return java.util.Arrays.asList(nativePattern.split(input, limit == 0 ? -1 : limit));
    }

    /** Regex.split(input, limit), as {@link #i}. */
    public java.util.List<String> split(int limit, CharSequence input) {
        return i(limit, input);
    }
}
