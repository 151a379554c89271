package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Partial: the pager pages' settings writers (PageContentLambda cases 1 and 2). Each call launches one
 * coroutine in scope and returns without waiting for it. In the build, the desktop screen's three
 * (PageContentLambda case 2): kind 3 its floating button's corner, kind 6 its input mode (the whole
 * class's AppBackgroundJob 22 and 23, defined nowhere, written as the settings they store), and every
 * kind above 6, a Float, its scale (the whole class's ValueUpdateAction kind 1,
 * AppSettingsStore.persistScaleL). Kinds 0-2, 4 and 5 (the Terminal page's, on SettingsStore,
 * StateEmitter and ListEmitter, defined nowhere) wait with the whole class in src/unbuilt.
 */
public final class ScopeLauncher2 implements ResultCallback3, ValueProducer {
    public final byte kind;
    public final CoroutineScope scope;
    public final AppSettingsStore handler;

    public ScopeLauncher2(CoroutineScope coroutineScope2, AppSettingsStore appSettingsStore, byte kind) {
        this.kind = kind;
        this.scope = coroutineScope2;
        this.handler = appSettingsStore;
    }

    @Override
    public final Object invoke(Object obj) {
        AppSettingsStore store = this.handler;
        if (this.kind == 3) {
            String corner = ((CornerPosition) obj).name();
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> store.persistText("desktopButtonCorner", corner, continuation));
            return UnitHolder.INSTANCE;
        }
        if (this.kind == 6) {
            String mode = (String) obj;
            mode.getClass();
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> store.persistText("desktopInputMode", mode, continuation));
            return UnitHolder.INSTANCE;
        }
        if (this.kind >= 0 && this.kind <= 6) {
            throw new IllegalStateException("ScopeLauncher2 kind " + this.kind + " is not in the build");
        }
        // A null or non-Float obj throws here and launches nothing.
        float value = ((Float) obj).floatValue();
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> store.persistScaleL(value, continuation));
        return UnitHolder.INSTANCE;
    }

    /** Without an argument there is nothing to store. */
    @Override
    public final Object produce() {
        return UnitHolder.INSTANCE;
    }

    @Override
    public final Object invoke() {
        return produce();
    }
}
