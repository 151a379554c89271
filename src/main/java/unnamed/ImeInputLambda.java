package unnamed;

import androidx.compose.runtime.MutableState;
import org.talrelix.terminal.ImeFlagBundle;
import org.talrelix.terminal.ImeInputView;
import org.talrelix.terminal.KeyboardHandler;
import org.talrelix.terminal.TerminalKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Partial: mode 0, the terminal's input view update (TerminalKt.t), which hands the view the key
 * sender, the keyboard mode's flags, the custom mode's IME flags and the paste request. Mode 1 (a text
 * field's tap, Compose foundation's own) waits in src/unbuilt with the whole class.
 */
public final class ImeInputLambda implements Function1
{
    public final byte mode;

    public final Object stateHolder;
    public final Object flagBundle;
    public final boolean readOnly;
    public final boolean isSelectionActive;
    public final Object stateRef;
    public final Object callback;

    /**
     * Mode 0 fills the same slots in another order: the keyboard handler, IME flags, action and
     * mutable state.
     */
    public ImeInputLambda(final KeyboardHandler keyboardHandler, final boolean isSelectionActive,
            final boolean readOnly, final ImeFlagBundle imeFlagBundle, final ValueProducer action, final MutableState mutableState) {
        this.mode = 0;
        this.stateHolder = keyboardHandler;
        this.isSelectionActive = isSelectionActive;
        this.readOnly = readOnly;
        this.flagBundle = imeFlagBundle;
        this.stateRef = action;
        this.callback = mutableState;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            case 0:
                return TerminalKt.t((KeyboardHandler) this.stateHolder,
                        this.isSelectionActive, this.readOnly, (ImeFlagBundle) this.flagBundle,
                        (ValueProducer)this.stateRef, (MutableState)this.callback,
                        (ImeInputView) o);
        }
        return Unit.INSTANCE;
    }
}
