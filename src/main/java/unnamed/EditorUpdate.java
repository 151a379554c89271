package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Recomposes SharedHelpers2.ShowTunnelEditor with the arguments it was called with. */
public final class EditorUpdate implements Function2 {
    public final CaAuthority caAuthority;
    public final Function0 onDismiss;
    public final Function1 onSubmit;
    public final Function3 onAddProvisioner;
    public final Function3 onRemoveProvisioner;
    public final int changedFlags;

    public EditorUpdate(CaAuthority caAuthority, Function0 onDismiss, Function1 onSubmit, Function3 onAddProvisioner, Function3 onRemoveProvisioner, int changedFlags) {
        this.caAuthority = caAuthority;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.onAddProvisioner = onAddProvisioner;
        this.onRemoveProvisioner = onRemoveProvisioner;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        SharedHelpers2.ShowTunnelEditor(caAuthority, onDismiss, onSubmit, onAddProvisioner, onRemoveProvisioner, (Composer) composer,
                ComposerEmptySlot.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
