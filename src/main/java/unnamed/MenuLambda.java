package unnamed;

import androidx.compose.runtime.Composer;

/** Kind 2: the keys screen's snackbar host over its message queue (KeysScaffoldParts.snackbarHost). */
public final class MenuLambda implements Function2 {
    public final DispatcherHolder2 queue;
    public final byte kind;

    public MenuLambda(DispatcherHolder2 queue, byte kind) {
        if (kind != 2) {
            throw new IllegalArgumentException("MenuLambda kind " + kind + " is not in the build");
        }
        this.queue = queue;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            KeysScaffoldParts.snackbarHost(this.queue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
