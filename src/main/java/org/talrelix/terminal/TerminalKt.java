package org.talrelix.terminal;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import unnamed.PropertyWriter;
import unnamed.ValueProducer;

/** The terminal composable's file members; only those the app's files call so far. */
public final class TerminalKt {
    private TerminalKt() {}

    /**
     * The terminal's input view update (ImeInputLambda mode 0): the view takes the key sender, the raw
     * keyboard mode, the standard keyboard, the custom mode's IME flags (null outside that mode) and the
     * paste request, each restarting its input when changed, and is recorded in viewState.
     */
    public static Unit t(KeyboardHandler keyboardHandler, boolean rawKeyboardMode, boolean allowStandardKeyboard,
            ImeFlagBundle customImeFlags, ValueProducer onPasteRequest, MutableState viewState, ImeInputView view) {
        view.setKeyboardHandler$lib(keyboardHandler);
        view.setRawKeyboardMode(rawKeyboardMode);
        view.setAllowStandardKeyboard(allowStandardKeyboard);
        view.setCustomImeFlags(customImeFlags);
        view.setOnPasteRequest(onPasteRequest);
        viewState.setValue(view);
        return Unit.INSTANCE;
    }

    /** The terminal's semantics block: text as its content description. */
    public static Unit n(String text, SemanticsPropertyReceiver receiver) {
        PropertyWriter.write(text, receiver);
        return Unit.INSTANCE;
    }
}
