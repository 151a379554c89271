package unnamed;

import android.view.View;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import org.talrelix.terminal.SelectionController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The toolbar's content (ExtraKeys.ExtraKeysBar), drawn inside the bar's providers: a surface holding the
 * first commit's content body (ComposeContentLambda2: the key editor while the overlay shows, else the
 * bar's rows as one strip, a key grid, the split panel or a column of strips). It keeps what the bar
 * hands it in the bar's order.
 */
public final class BarContentLambda implements Function2 {
    public final boolean overlayVisible;
    public final Modifier modifier;
    public final View view;
    public final FocusRequester focusState;
    public final InputController input;
    public final ConfigHolder2 layout;
    public final Function1 onConfigChange;
    public final Function1 onCustomKeysChange;
    public final ValueProducer onEditDone;
    public final ValueProducer onToggleKeyboard;
    public final StateEvent toggleSide;
    public final DetailEvent editorSide;
    public final Function1 onDialogVisibilityChange;
    public final boolean editing;
    public final SelectionController selectionController;
    public final boolean imeEnabled;
    public final boolean ctrlActive;
    public final boolean altActive;
    public final boolean shiftActive;
    public final boolean imeVisible;
    public final boolean selectionMode;
    public final ListEvent displayMode;
    public final MutableState pendingState;
    public final MutableState keyDialog;
    public final MutableState customKeysDialog;
    public final MutableState textDialog;
    public final Function2 extraContent;

    public BarContentLambda(boolean overlayVisible, Modifier modifier, View view, FocusRequester focusState,
            InputController input, ConfigHolder2 layout, Function1 onConfigChange, Function1 onCustomKeysChange,
            ValueProducer onEditDone, ValueProducer onToggleKeyboard, StateEvent toggleSide, DetailEvent editorSide,
            Function1 onDialogVisibilityChange, boolean editing, SelectionController selectionController,
            boolean imeEnabled, boolean ctrlActive, boolean altActive, boolean shiftActive, boolean imeVisible,
            boolean selectionMode, ListEvent displayMode, MutableState pendingState, MutableState keyDialog,
            MutableState customKeysDialog, MutableState textDialog, Function2 extraContent) {
        this.overlayVisible = overlayVisible;
        this.modifier = modifier;
        this.view = view;
        this.focusState = focusState;
        this.input = input;
        this.layout = layout;
        this.onConfigChange = onConfigChange;
        this.onCustomKeysChange = onCustomKeysChange;
        this.onEditDone = onEditDone;
        this.onToggleKeyboard = onToggleKeyboard;
        this.toggleSide = toggleSide;
        this.editorSide = editorSide;
        this.onDialogVisibilityChange = onDialogVisibilityChange;
        this.editing = editing;
        this.selectionController = selectionController;
        this.imeEnabled = imeEnabled;
        this.ctrlActive = ctrlActive;
        this.altActive = altActive;
        this.shiftActive = shiftActive;
        this.imeVisible = imeVisible;
        this.selectionMode = selectionMode;
        this.displayMode = displayMode;
        this.pendingState = pendingState;
        this.keyDialog = keyDialog;
        this.customKeysDialog = customKeysDialog;
        this.textDialog = textDialog;
        this.extraContent = extraContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ExtraKeysBarContentKt.extraKeysBarContent(this, toolbarBody(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The first commit's toolbar content body (ComposeContentLambda2) over what the bar handed this, in its order. */
    public ComposeContentLambda2 toolbarBody() {
        unnamed.Function2 trailing = extraContent == null ? null : extraContent::invoke;
        return new ComposeContentLambda2(overlayVisible, layout, onConfigChange, onCustomKeysChange, onEditDone,
                onToggleKeyboard, toggleSide, editorSide, onDialogVisibilityChange, editing, selectionController, imeEnabled,
                focusState, ctrlActive, altActive, shiftActive, imeVisible, view, selectionMode, displayMode, pendingState,
                keyDialog, customKeysDialog, textDialog, trailing);
    }
}
