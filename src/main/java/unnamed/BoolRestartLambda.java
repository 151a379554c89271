package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 1: ExtraKeys.ToggleSlot's restart: the slot drawn again with its selection and action. */
public final class BoolRestartLambda implements Function2 {
    public final boolean value;
    public final ValueProducer onClick;
    public final int changed;
    public final byte kind;

    public BoolRestartLambda(boolean value, ValueProducer onClick, int changed, byte kind) {
        this.value = value;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        ExtraKeys.ToggleSlot(value, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
