package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 21: ExtraKeys.ExtraKeysBar's one-argument onCustomKeysChange wrapped as the no-argument action
 * the toolbar state holds (its twelfth field); run, it calls the callback with Unit.
 */
public final class WrapLambda implements ValueProducer {
    public final Function1 callback;
    public final byte kind;

    public WrapLambda(Function1 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        callback.invoke(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
