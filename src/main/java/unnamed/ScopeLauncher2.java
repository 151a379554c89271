package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Partial: the pager pages' settings writers (PageContentLambda cases 1 and 2). Each call launches one
 * coroutine in scope and returns without waiting for it. The whole class's jobs (AppBackgroundJob 20, 22,
 * 23, StateEmitter, ListEmitter, defined nowhere; ValueUpdateAction kind 1) are written as the settings they
 * store. The Terminal page's (case 1): kind 0 its floating button's corner (the terminal screen's
 * ButtonCorner, the whole class's SettingsStore), stored by name as "terminalButtonCorner"; kind 1 the key
 * bar's rows (ConfigHolder2), kind 2 its custom keys (the key bar's ComposeContent list). The Desktop page's
 * (case 2): kind 3 its floating button's corner, kind 4 and 5 the same key bar rows and custom keys as kinds 1
 * and 2 (the two pages read the same holders; StateEmitter and ListEmitter bytes 0 and 1 are the two call
 * sites), kind 6 its input mode, and every kind above 6, a Float, its scale (AppSettingsStore.persistScaleL).
 * The rows and custom keys are the stored layout and library the settings store keeps for the key bar
 * (saveSnippetLayout, saveSnippetLibrary).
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
        switch (this.kind) {
            case 0: {
                String corner = ((ButtonCorner) obj).name();
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> store.persistText("terminalButtonCorner", corner, continuation));
                return UnitHolder.INSTANCE;
            }
            case 1:
            case 4: {
                ConfigHolder2 rows = (ConfigHolder2) obj;
                rows.getClass();
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> store.saveSnippetLayout(rows, (Continuation) continuation));
                return UnitHolder.INSTANCE;
            }
            case 2:
            case 5: {
                List keys = (List) obj;
                keys.getClass();
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> store.saveSnippetLibrary(keys, (Continuation) continuation));
                return UnitHolder.INSTANCE;
            }
            case 3: {
                String corner = ((CornerPosition) obj).name();
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> store.persistText("desktopButtonCorner", corner, continuation));
                return UnitHolder.INSTANCE;
            }
            case 6: {
                String mode = (String) obj;
                mode.getClass();
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> store.persistText("desktopInputMode", mode, continuation));
                return UnitHolder.INSTANCE;
            }
            default: {
                // A null or non-Float obj throws here and launches nothing.
                float value = ((Float) obj).floatValue();
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> store.persistScaleL(value, continuation));
                return UnitHolder.INSTANCE;
            }
        }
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
