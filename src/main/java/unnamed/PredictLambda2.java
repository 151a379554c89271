package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 10: foundation's default drag-start callback for the toolbar's vertical drag
 * (TouchEventHandler), which does nothing with the start position.
 */
public final class PredictLambda2 implements Function1 {
    public final byte kind;

    public PredictLambda2(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position) {
        return UnitHolder.INSTANCE;
    }
}
