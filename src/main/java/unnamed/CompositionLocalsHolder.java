package unnamed;

import android.content.ClipboardManager;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The toolbar's state (ExtraKeys.LocalExtraKeysState): what ExtraKeys.ExtraKeysBar hands its keys,
 * in the order it builds it. Fields the keys read keep the keys' names (the Win, Swipe, Raw, IME
 * and extra-row toggles, Sudo, and the scissors key, which is the bar's cut action); the others
 * keep the bar's argument names.
 */
public final class CompositionLocalsHolder {
    public final Function1 onSendBytes;
    public final Function2 terminalContent;
    public final ValueProducer onThirdAction;
    public final ValueProducer onFourthAction;
    public final ValueProducer onFirstAction;
    public final ValueProducer onSecondAction;
    public final boolean winActive;
    public final ValueProducer onWin;
    public final boolean bracketedPaste;
    public final ClipboardManager clipboard;
    public final Function1 onTextInput;
    public final ValueProducer onCustomKeysOpen;
    public final Function1 onKeyList;
    public final List customKeys;
    public final Function1 onPaste;
    public final Function1 onSaveCustom;
    public final Function1 onRemoveCustom;
    public final boolean toggleActive;
    public final ValueProducer onToggle;
    public final boolean imeMode;
    public final ValueProducer onImeMode;
    public final boolean swipeMode;
    public final ValueProducer onSwipe;
    public final boolean rawMode;
    public final ValueProducer onRawMode;
    public final ValueProducer onOpenSettings;
    public final ValueProducer onCopy;
    public final ValueProducer onOpenFolder;
    public final ValueProducer onScissors;
    public final ValueProducer openKeyDialog;
    public final ValueProducer openCustomKeysDialog;
    public final ValueProducer openTextDialog;
    public final ValueProducer onSudo;
    // The modifier and icon keys' actions (ExtraKeys.ItemKey) under the keys' names: the bar's first,
    // third and fourth actions toggle Shift, Ctrl and Alt (as the desktop screen hands them), and the
    // two icon keys open the settings and the folder.
    public final ValueProducer onShift;
    public final ValueProducer onCtrl;
    public final ValueProducer onAlt;
    public final ValueProducer onFirstIconKey;
    public final ValueProducer onSecondIconKey;
    // The key row's trailing button (ExtraKeys.TrailingButton) opens the add-key dialog.
    public final ValueProducer onTrailingButton;

    public CompositionLocalsHolder(Function1 onSendBytes, Function2 terminalContent, ValueProducer onThirdAction,
            ValueProducer onFourthAction, ValueProducer onFirstAction, ValueProducer onSecondAction, boolean winActive,
            ValueProducer onWin, boolean bracketedPaste, ClipboardManager clipboard, Function1 onTextInput,
            ValueProducer onCustomKeysOpen, Function1 onKeyList, List customKeys, Function1 onPaste,
            Function1 onSaveCustom, Function1 onRemoveCustom, boolean toggleActive, ValueProducer onToggle,
            boolean imeMode, ValueProducer onImeMode, boolean swipeMode, ValueProducer onSwipe, boolean rawMode,
            ValueProducer onRawMode, ValueProducer onOpenSettings, ValueProducer onCopy, ValueProducer onOpenFolder,
            ValueProducer onScissors, ValueProducer openKeyDialog, ValueProducer openCustomKeysDialog,
            ValueProducer openTextDialog, ValueProducer onSudo) {
        this.onSendBytes = onSendBytes;
        this.terminalContent = terminalContent;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.winActive = winActive;
        this.onWin = onWin;
        this.bracketedPaste = bracketedPaste;
        this.clipboard = clipboard;
        this.onTextInput = onTextInput;
        this.onCustomKeysOpen = onCustomKeysOpen;
        this.onKeyList = onKeyList;
        this.customKeys = customKeys;
        this.onPaste = onPaste;
        this.onSaveCustom = onSaveCustom;
        this.onRemoveCustom = onRemoveCustom;
        this.toggleActive = toggleActive;
        this.onToggle = onToggle;
        this.imeMode = imeMode;
        this.onImeMode = onImeMode;
        this.swipeMode = swipeMode;
        this.onSwipe = onSwipe;
        this.rawMode = rawMode;
        this.onRawMode = onRawMode;
        this.onOpenSettings = onOpenSettings;
        this.onCopy = onCopy;
        this.onOpenFolder = onOpenFolder;
        this.onScissors = onScissors;
        this.openKeyDialog = openKeyDialog;
        this.openCustomKeysDialog = openCustomKeysDialog;
        this.openTextDialog = openTextDialog;
        this.onSudo = onSudo;
        this.onShift = onFirstAction;
        this.onCtrl = onThirdAction;
        this.onAlt = onFourthAction;
        this.onFirstIconKey = onOpenSettings;
        this.onSecondIconKey = onOpenFolder;
        this.onTrailingButton = openKeyDialog;
    }
}
