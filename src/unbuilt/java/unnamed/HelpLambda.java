package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * InputField's restart block (kind 12, the only kind any file builds): composes it again with the same arguments and the caller's flags.
 */
public final class HelpLambda implements kotlin.jvm.functions.Function2 {
    public final String onDismiss;
    public final String onExport;
    public final String initialValue;
    public final ResultCallback3 index;
    public final ValueProducer onCancel;
    public final int changed;
    public final byte $id;

    public HelpLambda(String onDismiss, String onExport, String initialValue, ResultCallback3 index, ValueProducer onCancel, int changed, byte id) {
        this.onDismiss = onDismiss;
        this.onExport = onExport;
        this.initialValue = initialValue;
        this.index = index;
        this.onCancel = onCancel;
        this.changed = changed;
        this.$id = id;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        KeyScreensKt.InputField(this.onDismiss, this.onExport, this.initialValue, this.index, this.onCancel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
