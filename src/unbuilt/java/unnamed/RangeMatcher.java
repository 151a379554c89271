package unnamed;

/**
 * A span matcher that looks for the span containing
 * {@link #target}. Once found, {@link #matchStart} and
 * {@link #matchEnd} are set to that span.
 */
public final class RangeMatcher implements SpanMatcher {

    public int matchStart = -1;
    public int matchEnd = -1;
    public final int target;

    public RangeMatcher(int target) {
        this.target = target;
    }

    @Override
    public final Object resolve() {
        return this;
    }

    /**
     * When start <= target < end, records the span and returns false. Otherwise returns true only
     * while the span ends at or before target.
     */
    @Override
    public final boolean matches(CharSequence text, int start, int end, SpanState state) {
        int target = this.target;
        if (start <= target && target < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        }

        return end <= target;
    }

}
