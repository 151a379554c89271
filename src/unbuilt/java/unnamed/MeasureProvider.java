/*
 * Produces one value from the owner's metrics, chosen by kind: 0 gives the start, 1 the end, and
 * any other kind the span from min to max as a float, so a max of 10 and a min of 4 give 6.0.
 */
package unnamed;

public final class MeasureProvider implements ValueProducer {
    public final byte kind;
    public final MeasureSource owner;

    public MeasureProvider(final MeasureSource owner, final byte kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 0: {
                return this.owner.metrics.getStart();
            }
            case 1: {
                return this.owner.metrics.getEnd();
            }
            default: {
                return (float) (this.owner.metrics.getMax() - this.owner.metrics.getMin());
            }
        }
    }
}
