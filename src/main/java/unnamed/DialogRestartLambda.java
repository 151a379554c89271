package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Kind 3: ExtraKeys.AddKeyDialog's restart: shows the dialog again with its last arguments. */
public final class DialogRestartLambda implements Function2 {
    public final ValueProducer onDismiss;
    public final Function1 onConfirm;
    public final int changed;
    public final byte kind;

    public DialogRestartLambda(ValueProducer onDismiss, Function1 onConfirm, int changed, byte kind) {
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        ExtraKeys.AddKeyDialog(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) composer, onDismiss,
                onConfirm);
        return Unit.INSTANCE;
    }
}
