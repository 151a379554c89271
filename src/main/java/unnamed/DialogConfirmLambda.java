package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog confirm actions, by constructor form. The scale dialog's (MaterialUiKt.ProgressLabel) confirm
 * button (kind 0): a text button with the label that hands the chosen scale to onScaleChanged and
 * closes the dialog. The toolbar's (ExtraKeys.ExtraKeysBar) dialog confirms, called with the key the
 * dialog gives: kind 1, the add-key dialog, saves the new key among the custom keys; kind 2, the
 * custom-keys dialog, puts the chosen key on the bar (the holder's key-list action). Both close their
 * own dialog and report to onDialogVisibilityChange whether a toolbar dialog is still open. Its arity
 * (2 for the button, 1 for the confirms) tells Kotlin which of the two function types it is.
 */
public final class DialogConfirmLambda extends Lambda implements Function2, Function1 {
    public final Function1 onScaleChanged;
    public final ValueProducer onDone;
    public final MutableState currentScale;
    public final String label;
    public final Function1 onDialogVisibilityChange;
    public final CompositionLocalsHolder holder;
    public final MutableState dialog;
    public final MutableState otherDialog;
    public final MutableState textDialog;
    public final MutableState pending;
    public final int kind;

    public DialogConfirmLambda(Function1 onScaleChanged, ValueProducer onDone, MutableState currentScale, String label) {
        super(2);
        this.onScaleChanged = onScaleChanged;
        this.onDone = onDone;
        this.currentScale = currentScale;
        this.label = label;
        this.onDialogVisibilityChange = null;
        this.holder = null;
        this.dialog = null;
        this.otherDialog = null;
        this.textDialog = null;
        this.pending = null;
        this.kind = 0;
    }

    public DialogConfirmLambda(Function1 onDialogVisibilityChange, CompositionLocalsHolder holder, MutableState keyDialog,
            MutableState customKeysDialog, MutableState textDialog, MutableState pending) {
        this(onDialogVisibilityChange, holder, keyDialog, customKeysDialog, textDialog, pending, 1);
    }

    public DialogConfirmLambda(CompositionLocalsHolder holder, Function1 onDialogVisibilityChange,
            MutableState customKeysDialog, MutableState keyDialog, MutableState textDialog, MutableState pending) {
        this(onDialogVisibilityChange, holder, customKeysDialog, keyDialog, textDialog, pending, 2);
    }

    private DialogConfirmLambda(Function1 onDialogVisibilityChange, CompositionLocalsHolder holder, MutableState dialog,
            MutableState otherDialog, MutableState textDialog, MutableState pending, int kind) {
        super(1);
        this.onScaleChanged = null;
        this.onDone = null;
        this.currentScale = null;
        this.label = null;
        this.onDialogVisibilityChange = onDialogVisibilityChange;
        this.holder = holder;
        this.dialog = dialog;
        this.otherDialog = otherDialog;
        this.textDialog = textDialog;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key) {
        dialog.setValue(Boolean.FALSE);
        boolean stillOpen = (Boolean) otherDialog.getValue() || (Boolean) textDialog.getValue()
                || (Boolean) pending.getValue();
        onDialogVisibilityChange.invoke(Boolean.valueOf(stillOpen));
        if (kind == 1) {
            holder.onSaveCustom.invoke(key);
        } else {
            holder.onKeyList.invoke(key);
        }
        return Unit.INSTANCE;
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
