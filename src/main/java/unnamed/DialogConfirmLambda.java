package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The scale dialog's (MaterialUiKt.ProgressLabel) confirm button: a text button with the label that
 * hands the chosen scale to onScaleChanged and closes the dialog.
 */
public final class DialogConfirmLambda implements Function2 {
    public final Function1 onScaleChanged;
    public final ValueProducer onDone;
    public final MutableState currentScale;
    public final String label;

    public DialogConfirmLambda(Function1 onScaleChanged, ValueProducer onDone, MutableState currentScale, String label) {
        this.onScaleChanged = onScaleChanged;
        this.onDone = onDone;
        this.currentScale = currentScale;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Function0 onClick = () -> {
                onScaleChanged.invoke(Float.valueOf(((Number) currentScale.getValue()).floatValue()));
                onDone.invoke();
                return Unit.INSTANCE;
            };
            UiUtilsSlots.closeButton(onClick, label, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
