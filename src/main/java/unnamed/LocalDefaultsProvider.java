package unnamed;

/**
 * The value produced depends only on kind, and the mutable-state cases build a new holder on every
 * call.
 *
 * Partial: kinds 0 to 5 (kinds 2 and 3 are the terminal toolbar's drag end and cancel callbacks,
 * TouchEventHandler). The first commit's whole LocalDefaultsProvider, whose kind 16 waits on
 * TimeSample (defined nowhere), waits in src/unbuilt; its kinds join these when it comes in.
 */
public final class LocalDefaultsProvider implements ValueProducer {
    public final byte kind;

    public LocalDefaultsProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object produce() {
        byte b = this.kind;
        switch (b) {
            case 0:
                return Boolean.TRUE;
            case 1:
                return UnitHolder.INSTANCE;
            case 2:
                return UnitHolder.INSTANCE;
            case 3:
                return UnitHolder.INSTANCE;
            case 4:
                return UnitHolder.INSTANCE;
            // Kinds 0 to 5 are the only kinds built here.
            default:
                return UnitHolder.INSTANCE;
        }
    }
}
