package unnamed;

/**
 * Kotlin's IntProgression (first, last and step as the callers read them, as fields); last is the
 * last value the step reaches, as Kotlin computes it.
 */
public class IntProgression extends kotlin.ranges.IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
        this.first = getFirst();
        this.last = getLast();
        this.step = getStep();
    }
}
