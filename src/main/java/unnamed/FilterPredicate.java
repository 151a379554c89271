package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * ProcessReader's line matchers, by kind: kind 0 (an `HVNLOCKED:` line) and kind 1 (an `HVNMOUNT:`
 * line) give the pattern's first group when the line matches, else null.
 */
public final class FilterPredicate implements Function1 {
    public final RegexPattern pattern;
    public final byte kind;

    public FilterPredicate(RegexPattern pattern, byte kind) {
        this.pattern = pattern;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        switch (kind) {
            case 0:
            case 1:
                MatchResultHolder match = pattern.find((String) line);
                return match == null ? null : match.groupValues().get(1);
            default:
                throw new IllegalStateException("FilterPredicate kind " + kind + " is not in the build");
        }
    }
}
