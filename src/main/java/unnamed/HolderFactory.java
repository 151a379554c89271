package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 2: CallbackRegistry's maker of the holder for a key it does not hold yet (a new, empty
 * LoadingStateHolder; the key itself is not kept in it).
 */
public final class HolderFactory implements Function1 {
    public final byte kind;

    public HolderFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        return new LoadingStateHolder();
    }
}
