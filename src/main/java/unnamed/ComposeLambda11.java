package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The connections row's default drag callback (kind 4), used when the caller passes none: it
 * takes the moved distance and does nothing. The waiting ComposeLambda11.java holds kinds 0-3
 * (shared composable instances) under the same constructor; they join this one when it comes in.
 */
public final class ComposeLambda11 implements Function1 {
    public final byte kind;

    public ComposeLambda11(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object distance) {
        return Unit.INSTANCE;
    }
}
