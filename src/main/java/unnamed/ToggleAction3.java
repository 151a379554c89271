package unnamed;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Partial of the waiting ToggleAction3: kind 0, the remote-desktop screen's keyboard toggle
 * (ConnectionStatusKt.DrawRemoteBitmap calls it KeyboardVisibilityLambda). It flips the keyboard
 * flag; with a hardware keyboard (reversed) it focuses the key input on true and clears the focus
 * on false, else it focuses the text field and shows the soft keyboard on true, and hides it and
 * focuses the key input on false. The waiting file's ChoiceSink and ListenerHolder/CancelListener
 * are Compose's FocusManager and SoftwareKeyboardController here. Kinds 1 (ActionRunner2.isToggled)
 * and 2 (AppIcons.onPairingAction) wait. DrawRemoteBitmap keeps it as a ValueProducer.
 */
public final class ToggleAction3 implements Function0, ValueProducer {
    public final byte kind;
    public final MutableState state;
    public final boolean reversed;
    public final Object primaryAction;
    public final Object onEnable;
    public final Object secondaryAction;
    public final Object onDisable;

    @Override
    public final Object invoke() {
        boolean reversed = this.reversed;
        Unit result = Unit.INSTANCE;
        Object onDisable = this.onDisable;
        Object secondaryAction = this.secondaryAction;
        Object onEnable = this.onEnable;
        Object primaryAction = this.primaryAction;
        MutableState state = this.state;
        SoftwareKeyboardController cancelListener;
        FocusRequester primaryRequester = (FocusRequester) primaryAction;
        FocusManager choiceSink = (FocusManager) secondaryAction;
        FocusRequester secondaryRequester = (FocusRequester) onEnable;
        SoftwareKeyboardController listener = (SoftwareKeyboardController) onDisable;
        // The new value is the negation of isPending, and the branches below read it back
        // from state.
        state.setValue(!ConnectionStatusKt.isPending(state));
        // With a hardware keyboard (reversed), true focuses the key input and false clears the
        // focus.
        if (reversed) {
            if ((Boolean) state.getValue()) {
                DialogViewModel.request(primaryRequester);
            } else {
                choiceSink.clearFocus(true);
            }
        } else if ((Boolean) state.getValue()) {
            // Without one, true focuses the text field before the soft keyboard is shown.
            DialogViewModel.request(secondaryRequester);
            if (listener != null) {
                cancelListener = listener;
                cancelListener.show();
            }
        } else {
            // False hides the soft keyboard before the key input is focused.
            if (listener != null) {
                cancelListener = listener;
                cancelListener.hide();
            }

            DialogViewModel.request(primaryRequester);
        }

        return result;
    }

    /**
     * Used for kinds 0 and 1. The parameter order differs from the field order.
     */
    public ToggleAction3(boolean reversed, FocusRequester primaryAction, FocusManager secondaryAction, FocusRequester onEnable, SoftwareKeyboardController onDisable, MutableState state, byte kind) {
        this.kind = kind;
        this.reversed = reversed;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.onEnable = onEnable;
        this.onDisable = onDisable;
        this.state = state;
    }
}
