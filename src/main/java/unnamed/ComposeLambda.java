package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The rename dialog's Cancel button (kind 5): runs the dialog's dismiss callback. The waiting
 * ComposeLambda.java is the first commit's merged class under this name (its constructors take
 * two values and the kind); this two-argument form joins it when it comes in.
 */
public final class ComposeLambda implements Function2 {
    public final ValueProducer onDismiss;
    public final byte kind;

    public ComposeLambda(ValueProducer onDismiss, byte kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ConnectionRowPartsKt.connectionDialogButton(R.string.connection_row_cancel, () -> {
                onDismiss.invoke();
                return Unit.INSTANCE;
            }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
