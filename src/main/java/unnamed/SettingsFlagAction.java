package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The Terminal and Desktop pages' way to the Settings page (PageContentLambda cases 1 and 2, kinds 0 and 1):
 * raises the pager's flag that the Settings page is shown with (case 7 hands it to SettingsScreen.actionPage,
 * whose toggle clears it) and selects the Settings page from the pager's scope.
 */
public final class SettingsFlagAction implements ValueProducer {
    public final CoroutineScope navigator;
    public final MutableState flag;
    public final ConnectionsViewModel2 callbacks;
    public final byte kind;

    public SettingsFlagAction(CoroutineScope navigator, MutableState flag, ConnectionsViewModel2 callbacks, byte kind) {
        this.navigator = navigator;
        this.flag = flag;
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        flag.setValue(Boolean.TRUE);
        ConnectionsViewModel2 screens = callbacks;
        BuildersKt.launch(navigator, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            screens.selectScreen(ScreenRoute.Settings);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
