package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 6: ShowActionButton's restart block: composes it again with the same arguments. */
public final class ActionButtonRestart implements Function2 {
    public final boolean checked;
    public final ValueProducer onToggle;
    public final int changed;
    public final byte kind;

    public ActionButtonRestart(boolean checked, ValueProducer onToggle, int changed, byte kind) {
        this.checked = checked;
        this.onToggle = onToggle;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        ConnectionStatusKt.ShowActionButton(checked, onToggle, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
