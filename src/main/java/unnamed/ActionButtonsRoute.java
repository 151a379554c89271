package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * ActionButtons' restart block: composes it again with the same arguments and the caller's flags.
 */
public final class ActionButtonsRoute implements kotlin.jvm.functions.Function2 {
    public final ValueProducer color;
    public final ValueProducer result;
    public final ValueProducer put2;
    public final int changed;

    public ActionButtonsRoute(ValueProducer color, ValueProducer result, ValueProducer put2, int changed) {
        this.color = color;
        this.result = result;
        this.put2 = put2;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        KeyScreensKt.ActionButtons(this.color, this.result, this.put2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
