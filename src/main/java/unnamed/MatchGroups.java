package unnamed;

import java.util.AbstractList;
import java.util.regex.MatchResult;

/**
 * The code's name for a match's group values (kotlin.text.MatchResult.groupValues): index 0 is
 * the whole match, then each group in order; a group that took no part in the match reads "".
 */
public final class MatchGroups extends AbstractList<String> {
    private final MatchResult result;

    public MatchGroups(MatchResult result) {
        this.result = result;
    }

    @Override
    public String get(int index) {
        String value = result.group(index);
        return value == null ? "" : value;
    }

    @Override
    public int size() {
        return result.groupCount() + 1;
    }
}
