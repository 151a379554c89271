package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import java.util.List;
import kotlin.Unit;
import org.talrelix.terminal.SelectionController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ExtraKeys.ExtraKeysBar's restart: runs the bar again with the arguments of its last call. */
public final class BarRestartLambda implements Function2 {
    public final Function1 onSendBytes;
    public final Function2 terminalContent;
    public final FocusRequester focusState;
    public final boolean ctrlActive;
    public final boolean altActive;
    public final boolean ctrlHighlighted;
    public final boolean altHighlighted;
    public final boolean shiftActive;
    public final ValueProducer onFirstAction;
    public final ValueProducer onSecondAction;
    public final boolean winActive;
    public final ValueProducer onWin;
    public final boolean bracketedPaste;
    public final ConfigHolder2 config;
    public final ListEvent displayMode;
    public final boolean imeEnabled;
    public final DetailEvent editorSide;
    public final StateEvent toggleSide;
    public final float keyWidth;
    public final float textScale;
    public final ValueProducer onThirdAction;
    public final ValueProducer onFourthAction;
    public final ValueProducer onToggleKeyboard;
    public final boolean selectionMode;
    public final SelectionController selectionController;
    public final boolean editing;
    public final String title;
    public final Function1 onTextInput;
    public final boolean overlayVisible;
    public final Function1 onCustomKeysChange;
    public final Function1 onConfigChange;
    public final List customKeys;
    public final Function1 onCustomKeysSave;
    public final ValueProducer onEditDone;
    public final Function2 extraContent;
    public final boolean extraRowEnabled;
    public final ValueProducer onExtraRow;
    public final boolean swipeEnabled;
    public final ValueProducer onSwipe;
    public final boolean rawEnabled;
    public final ValueProducer onRaw;
    public final boolean imeModeEnabled;
    public final ValueProducer onIme;
    public final ValueProducer onOpenSettings;
    public final ValueProducer onCopy;
    public final ValueProducer onOpenFolder;
    public final ValueProducer onCut;
    public final ValueProducer onSudo;
    public final Function1 onDialogVisibilityChange;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int defaults;
    public final int defaults1;

    public BarRestartLambda(Function1 onSendBytes, Function2 terminalContent, FocusRequester
            focusState, boolean ctrlActive, boolean altActive, boolean ctrlHighlighted, boolean
            altHighlighted, boolean shiftActive, ValueProducer onFirstAction, ValueProducer onSecondAction,
            boolean winActive, ValueProducer onWin, boolean bracketedPaste, ConfigHolder2 config, ListEvent
            displayMode, boolean imeEnabled, DetailEvent editorSide, StateEvent toggleSide, float keyWidth,
            float textScale, ValueProducer onThirdAction, ValueProducer onFourthAction, ValueProducer
            onToggleKeyboard, boolean selectionMode, SelectionController selectionController, boolean editing,
            String title, Function1 onTextInput, boolean overlayVisible, Function1 onCustomKeysChange,
            Function1 onConfigChange, List customKeys, Function1 onCustomKeysSave, ValueProducer onEditDone,
            Function2 extraContent, boolean extraRowEnabled, ValueProducer onExtraRow, boolean swipeEnabled,
            ValueProducer onSwipe, boolean rawEnabled, ValueProducer onRaw, boolean imeModeEnabled,
            ValueProducer onIme, ValueProducer onOpenSettings, ValueProducer onCopy, ValueProducer
            onOpenFolder, ValueProducer onCut, ValueProducer onSudo, Function1 onDialogVisibilityChange,
            Modifier modifier, int changed, int changed1, int changed2, int changed3, int changed4, int
            defaults, int defaults1) {
        this.onSendBytes = onSendBytes;
        this.terminalContent = terminalContent;
        this.focusState = focusState;
        this.ctrlActive = ctrlActive;
        this.altActive = altActive;
        this.ctrlHighlighted = ctrlHighlighted;
        this.altHighlighted = altHighlighted;
        this.shiftActive = shiftActive;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.winActive = winActive;
        this.onWin = onWin;
        this.bracketedPaste = bracketedPaste;
        this.config = config;
        this.displayMode = displayMode;
        this.imeEnabled = imeEnabled;
        this.editorSide = editorSide;
        this.toggleSide = toggleSide;
        this.keyWidth = keyWidth;
        this.textScale = textScale;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onToggleKeyboard = onToggleKeyboard;
        this.selectionMode = selectionMode;
        this.selectionController = selectionController;
        this.editing = editing;
        this.title = title;
        this.onTextInput = onTextInput;
        this.overlayVisible = overlayVisible;
        this.onCustomKeysChange = onCustomKeysChange;
        this.onConfigChange = onConfigChange;
        this.customKeys = customKeys;
        this.onCustomKeysSave = onCustomKeysSave;
        this.onEditDone = onEditDone;
        this.extraContent = extraContent;
        this.extraRowEnabled = extraRowEnabled;
        this.onExtraRow = onExtraRow;
        this.swipeEnabled = swipeEnabled;
        this.onSwipe = onSwipe;
        this.rawEnabled = rawEnabled;
        this.onRaw = onRaw;
        this.imeModeEnabled = imeModeEnabled;
        this.onIme = onIme;
        this.onOpenSettings = onOpenSettings;
        this.onCopy = onCopy;
        this.onOpenFolder = onOpenFolder;
        this.onCut = onCut;
        this.onSudo = onSudo;
        this.onDialogVisibilityChange = onDialogVisibilityChange;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
        this.defaults = defaults;
        this.defaults1 = defaults1;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        ExtraKeys.ExtraKeysBar(onSendBytes, terminalContent, focusState, ctrlActive, altActive,
                ctrlHighlighted, altHighlighted, shiftActive, onFirstAction, onSecondAction, winActive, onWin,
                bracketedPaste, config, displayMode, imeEnabled, editorSide, toggleSide, keyWidth, textScale,
                onThirdAction, onFourthAction, onToggleKeyboard, selectionMode, selectionController, editing,
                title, onTextInput, overlayVisible, onCustomKeysChange, onConfigChange, customKeys,
                onCustomKeysSave, onEditDone, extraContent, extraRowEnabled, onExtraRow, swipeEnabled,
                onSwipe, rawEnabled, onRaw, imeModeEnabled, onIme, onOpenSettings, onCopy, onOpenFolder,
                onCut, onSudo, onDialogVisibilityChange, modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1),
                RecomposeScopeImplKt.updateChangedFlags(changed2),
                RecomposeScopeImplKt.updateChangedFlags(changed3),
                RecomposeScopeImplKt.updateChangedFlags(changed4), defaults, defaults1);
        return Unit.INSTANCE;
    }
}
