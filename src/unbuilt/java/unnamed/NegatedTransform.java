/*
 * Wraps a RectScorer in an OffsetScorer built from the negated provider offset. IdentityScorer
 * instances are returned as they are.
 */
package unnamed;

public final class NegatedTransform {
    public final OffsetSource provider;

    public NegatedTransform(OffsetSource provider) {
        this.provider = provider;
    }

    public RectScorer wrapNegated(RectScorer scorer) {
        if (scorer instanceof IdentityScorer) {
            return scorer;
        }
        // The offset is read on each call, so a provider offset of 4 wraps the scorer with -4.
        return new OffsetScorer(-provider.offset(), scorer);
    }
}
