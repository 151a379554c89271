package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The Connections page's open callbacks (PageContentLambda case 0): each keeps its argument (a profile's id)
 * in the pager's holder that another page reads, then selects that page from the pager's scope. The kind is
 * the holder: 0 and 1 the Terminal page's two (case 1 reads them), 2 and 3 the Files page's (case 4), 4 the
 * Mail page's (case 5), 5 the Text page's (case 6).
 */
public final class TabSelectLambda implements ValueProducer, Function1 {
    public final CoroutineScope navigator;
    public final MutableState state;
    public final ConnectionsViewModel2 callbacks;
    public final byte kind;

    public TabSelectLambda(CoroutineScope navigator, MutableState state, ConnectionsViewModel2 callbacks, byte kind) {
        this.navigator = navigator;
        this.state = state;
        this.callbacks = callbacks;
        this.kind = kind;
    }

    /** The page whose holder this callback fills. */
    public ScreenRoute page() {
        switch (kind) {
            case 0:
            case 1:
                return ScreenRoute.Terminal;
            case 2:
            case 3:
                return ScreenRoute.Files;
            case 4:
                return ScreenRoute.Mail;
            case 5:
                return ScreenRoute.Text;
            default:
                throw new IllegalStateException("TabSelectLambda kind " + kind);
        }
    }

    @Override
    public Object invoke(Object argument) {
        state.setValue(argument);
        ScreenRoute page = page();
        ConnectionsViewModel2 screens = callbacks;
        BuildersKt.launch(navigator, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            screens.selectScreen(page);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    /** Without an argument: the page is selected with the holder cleared. */
    @Override
    public Object invoke() {
        return invoke(null);
    }
}
