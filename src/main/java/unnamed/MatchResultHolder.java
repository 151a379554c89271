package unnamed;

import java.util.List;

import java.util.regex.MatchResult;

/** The code's name for kotlin.text.MatchResult: one match of a {@link RegexPattern}. */
public final class MatchResultHolder {
    public final MatchResult result;

    public MatchResultHolder(MatchResult result) {
        this.result = result;
    }

    /** Kotlin's groupValues: the whole match, then each group; "" for a group that took no part. */
    public MatchGroups groupValues() {
        return new MatchGroups(result);
    }

    /** The group values as a list (index 0 the whole match), as the markdown parser reads them. */
    public List<String> groups() {
        return groupValues();
    }
}
