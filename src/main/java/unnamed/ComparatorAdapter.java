package unnamed;

import java.util.Comparator;

/**
 * The guide search's order (kind 17): the ranking decides; equal ranks compare equal, so a stable
 * sort keeps them in page order.
 */
public final class ComparatorAdapter implements Comparator {
    public final Comparator ranking;
    public final byte kind;

    public ComparatorAdapter(Comparator ranking, byte kind) {
        this.ranking = ranking;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return this.ranking.compare(a, b);
    }
}
