package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionBase;

/**
 * Kind 22: closes the panel's dialog (its state back to null).
 * Kind 29: the toolbar's add-key dialog dismiss button (ExtraKeys.AddKeyDialog), drawn as "Cancel":
 * runs onDismiss. Its arity tells Kotlin's function casts which form a kind is: kind 29 is a composable slot (two
 * arguments), the others a plain action.
 */
public final class DismissLambda implements Lambda0, Function2, FunctionBase {
    public final MutableState dialogState;
    public final byte kind;
    public final ValueProducer onDismiss;

    public DismissLambda(MutableState dialogState, byte kind) {
        this.dialogState = dialogState;
        this.kind = kind;
        this.onDismiss = null;
    }

    public DismissLambda(ValueProducer onDismiss, byte kind) {
        this.dialogState = null;
        this.kind = kind;
        this.onDismiss = onDismiss;
    }

    @Override
    public int getArity() {
        return kind == 29 ? 2 : 0;
    }

    @Override
    public Object invoke() {
        if (kind == 29) {
            onDismiss.invoke();
            return Unit.INSTANCE;
        }
        dialogState.setValue(null);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Function0 onClick = this::invoke;
            UiUtilsSlots.closeButton(onClick, "Cancel", composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
