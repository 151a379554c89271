package unnamed;

/** A progression from start to end by step (Kotlin's IntProgression) under the callers' name. */
public class CoverageSpan extends IntProgression {
    public CoverageSpan(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
