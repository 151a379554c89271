package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import java.util.Collections;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Kind 6: a toolbar key's semantics (ExtraKeys.KeyButton): its click action runs the key's onClick,
 * so accessibility services can press the key.
 * Kind 4: the Text tab's click (PageContentLambda case 6, built from the pager's scope and the
 * screen selection): it selects the Connections screen, where an AI profile for the chat is added.
 * The Terminal page's (case 1): kind 0 its new-session button, which selects the Connections screen
 * (where a connection opens a tab), kind 1 an import done, which brings the Terminal screen back.
 * Built from the keys screen's view model (KeyScreensKt.MainScreen): kind 3 closes the comment
 * editor (its key cleared), kind 2 closes the confirmation dialog (G), kind 5 the item picker (L's items cleared), kind 4 dismisses the security key's prompt (a PIN question is answered
 * as cancelled, which clears the prompt; any other prompt is cleared).
 */
public final class ClickLambda implements Function1, ValueProducer {
    public final ValueProducer onClick;
    public final byte kind;
    public final CoroutineScope navigator;
    public final ConnectionsViewModel2 callbacks;
    public final KeyManagerViewModel keyModel;

    public ClickLambda(ValueProducer onClick, byte kind) {
        this.onClick = onClick;
        this.kind = kind;
        this.navigator = null;
        this.callbacks = null;
        this.keyModel = null;
    }

    public ClickLambda(KeyManagerViewModel keyModel, byte kind) {
        if (kind != 2 && kind != 3 && kind != 4 && kind != 5) {
            throw new IllegalArgumentException("ClickLambda kind " + kind + " over the keys screen is not in the build");
        }
        this.onClick = null;
        this.kind = kind;
        this.navigator = null;
        this.callbacks = null;
        this.keyModel = keyModel;
    }

    public ClickLambda(CoroutineScope navigator, ConnectionsViewModel2 callbacks, byte kind) {
        this.onClick = null;
        this.kind = kind;
        this.navigator = navigator;
        this.callbacks = callbacks;
        this.keyModel = null;
    }

    /** Kinds 0 and 4: select the Connections screen from the navigator's scope; kind 1 the Terminal screen. */
    @Override
    public final Object invoke() {
        if (this.keyModel != null) {
            if (this.kind == 3) {
                this.keyModel.E.setValue(null);
            } else if (this.kind == 2) {
                this.keyModel.G.setValue(Boolean.FALSE);
            } else if (this.kind == 5) {
                this.keyModel.L.setValue(Collections.emptyList());
            } else {
                FidoPrompt prompt = this.keyModel.J.getValue();
                if (prompt instanceof PinPrompt) {
                    ((PinPrompt) prompt).request.cancel();
                } else {
                    this.keyModel.getSettings().promptState.setValue(null);
                }
            }
            return Unit.INSTANCE;
        }
        if (this.kind != 4 && this.kind != 0 && this.kind != 1) {
            throw new IllegalStateException("ClickLambda kind " + this.kind + " is not in the build");
        }
        ConnectionsViewModel2 screens = this.callbacks;
        ScreenRoute route = this.kind == 1 ? ScreenRoute.Terminal : ScreenRoute.Connections;
        BuildersKt.launch(this.navigator, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            screens.selectScreen(route);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertiesKt.onClick((SemanticsPropertyReceiver) receiver, null, () -> {
            onClick.invoke();
            return Boolean.TRUE;
        });
        return Unit.INSTANCE;
    }
}
