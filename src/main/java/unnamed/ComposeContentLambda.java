package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * ConnectionScreenKt.newGroupDialog's restart lambda (kind 2): draws the dialog again with the same
 * arguments. The waiting ComposeContentLambda.java is the first commit's merged class under this
 * name (layout nodes over a content or an icon and a text), which lacks this form; the two meet
 * when it comes in.
 */
public final class ComposeContentLambda implements Function2 {
    public final ValueProducer onDismiss;
    public final Function1 onCreate;
    public final int changed;
    public final byte kind;

    public ComposeContentLambda(ValueProducer onDismiss, Function1 onCreate, int changed, byte kind) {
        this.onDismiss = onDismiss;
        this.onCreate = onCreate;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        ConnectionScreenKt.newGroupDialog(AnimationDefaults.updateChangedFlags(changed | 1), (Composer) composer, onDismiss, onCreate);
        return Unit.INSTANCE;
    }
}
