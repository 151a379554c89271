package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * ErrorText's restart block: composes it again with the same arguments and the caller's flags (ErrorText takes its flags first).
 */
public final class ErrorTextLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final ValueProducer selectKey;
    public final ResultCallback3 resultCallback;
    public final String onNavigateHome;

    public ErrorTextLambda(int changed, ValueProducer selectKey, ResultCallback3 resultCallback, String onNavigateHome) {
        this.changed = changed;
        this.selectKey = selectKey;
        this.resultCallback = resultCallback;
        this.onNavigateHome = onNavigateHome;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        KeyScreensKt.ErrorText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), (Composer) composer, this.selectKey, this.resultCallback, this.onNavigateHome);
        return Unit.INSTANCE;
    }
}
