package unnamed;

import java.util.regex.MatchResult;

/**
 * Another of the code's names for kotlin.text.MatchResult ({@link MatchResultHolder} is the other):
 * one match of a Matcher, its text and its group values.
 */
public final class MatchResultWrapper {
    public final MatchResult matchResult;

    public MatchResultWrapper(MatchResult matchResult) {
        this.matchResult = matchResult;
    }

    /** MatchResult.value: the matched text. */
    public String getValue() {
        return matchResult.group();
    }

    public String value() {
        return getValue();
    }

    /** MatchResult.groupValues: index 0 the whole match, then each group ("" for one that took no part). */
    public ReadOnlyGroupListView getGroups() {
        return new ReadOnlyGroupListView(this);
    }

    public ReadOnlyGroupListView groups() {
        return getGroups();
    }
}
