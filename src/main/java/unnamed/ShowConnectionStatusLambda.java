package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** ShowConnectionStatus's restart block: composes it again with the same arguments. */
public final class ShowConnectionStatusLambda implements Function2 {
    public final String title;
    public final String message;
    public final ConnectionState8 state;
    public final ValueProducer onPrimary;
    public final ValueProducer onSecondary;
    public final int changed;
    public final byte kind;

    public ShowConnectionStatusLambda(String title, String message, ConnectionState8 state, ValueProducer onPrimary,
            ValueProducer onSecondary, int changed, byte kind) {
        this.title = title;
        this.message = message;
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ConnectionStatusKt.ShowConnectionStatus(title, message, state, onPrimary, onSecondary, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
