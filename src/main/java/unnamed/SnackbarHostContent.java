package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The connections screen's snackbar slot (kind 0, the only kind the screen builds): the snackbar host
 * over the screen's remembered snackbar queue (material3's SnackbarHost, as the keys screen's
 * {@link KeysScaffoldParts#snackbarHost} draws it), showing what the screen's message effects post.
 */
public final class SnackbarHostContent implements Function2 {
    public final DispatcherHolder2 state;
    public final byte kind;

    public SnackbarHostContent(DispatcherHolder2 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        if (c.shouldExecute((flags & 3) != 2, flags & 1)) {
            KeysScaffoldParts.snackbarHost(state, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
