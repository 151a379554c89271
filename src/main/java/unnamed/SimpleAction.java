package unnamed;

import kotlin.Unit;

/**
 * The update row's tap where the app came from another store (AppScreenLambda kind 2, kind 5):
 * updates come from that store, so the row only tells so and the tap changes nothing.
 */
public final class SimpleAction implements ValueProducer {
    public final byte kind;

    public SimpleAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        return Unit.INSTANCE;
    }
}
