package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * ConnectionScreenKt.renameGroupDialog's restart lambda: draws the dialog again with the same
 * arguments. The waiting SwitchedLambda.java is another class under this name (a box or title
 * over a modifier and content).
 */
public final class SwitchedLambda implements Function2 {
    public final int changed;
    public final ValueProducer onDismiss;
    public final Function1 onRename;
    public final String currentName;

    public SwitchedLambda(int changed, ValueProducer onDismiss, Function1 onRename, String currentName) {
        this.changed = changed;
        this.onDismiss = onDismiss;
        this.onRename = onRename;
        this.currentName = currentName;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        ConnectionScreenKt.renameGroupDialog(AnimationDefaults.updateChangedFlags(changed | 1), (Composer) composer, onDismiss, onRename, currentName);
        return Unit.INSTANCE;
    }
}
