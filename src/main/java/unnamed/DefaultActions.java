package unnamed;

import kotlin.Unit;

/**
 * Actions a composable takes when its caller gives none. Kind 23: the session canvas's action for
 * its first gesture (onSpanEdit left out), which does nothing.
 */
public final class DefaultActions implements ValueProducer {
    public final byte kind;

    public DefaultActions(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object produce() {
        switch (kind) {
            case 23:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("DefaultActions kind " + kind);
        }
    }
}
