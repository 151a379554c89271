package unnamed;

import kotlin.Unit;

/** Kind 2: a callback that does nothing, the default of an omitted one. */
public final class NoOpLambda implements Lambda1 {
    public final byte kind;

    public NoOpLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
