package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Partial: ConnectionScreenKt.groupIdentityDialog's restart lambda (kind 1 of the dialog-arguments
 * form): draws the dialog again with the same arguments. The waiting ComposeLambda2.java holds the
 * class's one-target kinds 0 to 28 (its kind 1 is another body, a VNC key); they join this one when
 * they come in.
 */
public final class ComposeLambda2 implements Function2 {
    public final byte kind;
    public final String groupName;
    public final List identities;
    public final String selectedIdentityId;
    public final ValueProducer onDismiss;
    public final Function1 onSelect;
    public final int changed;

    public ComposeLambda2(String groupName, List identities, String selectedIdentityId, ValueProducer onDismiss, Function1 onSelect, int changed, byte kind) {
        this.kind = kind;
        this.groupName = groupName;
        this.identities = identities;
        this.selectedIdentityId = selectedIdentityId;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        ConnectionScreenKt.groupIdentityDialog(groupName, identities, selectedIdentityId, onDismiss, onSelect, (Composer) composer, AnimationDefaults.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
