/*
 * Zero-argument action whose kind picks one of three behaviours. Kinds 0 and 1 flip a boolean
 * state, then move focus and show or hide the soft keyboard depending on reversed. Kind 2, set by
 * the six-argument constructor, reads state as a number and passes it with the stored prompt,
 * launcher and two states to AppIcons.onPairingAction with SessionRequest.ALLOW.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction3 implements Function0 {
    /**
     * The generic fields hold differently typed objects per kind and are cast in the matching
     * branch, so pairing a constructor with the wrong kind fails with ClassCastException.
     */
    public final byte kind;
    public final MutableState state;
    public final boolean reversed;
    public final Object primaryAction;
    public final Object onEnable;
    public final Object secondaryAction;
    public final Object onDisable;

    public ToggleAction3(MutableState state, boolean reversed, ConsentPrompt primaryAction, InjectionLauncher onEnable, MutableState secondaryAction, MutableState onDisable) {
        // This constructor always gives kind 2, so state must hold a Number rather than a Boolean.
        this.kind = 2;
        this.state = state;
        this.reversed = reversed;
        this.primaryAction = primaryAction;
        this.onEnable = onEnable;
        this.secondaryAction = secondaryAction;
        this.onDisable = onDisable;
    }

    @Override
    public final Object a() {
        byte kind = this.kind;
        boolean reversed = this.reversed;
        Unit result = Unit.INSTANCE;
        Object onDisable = this.onDisable;
        Object secondaryAction = this.secondaryAction;
        Object onEnable = this.onEnable;
        Object primaryAction = this.primaryAction;
        MutableState state = this.state;
        CancelListener cancelListener;
        switch (kind) {
            case 0: {
                FocusRequester primaryRequester = (FocusRequester) primaryAction;
                ChoiceSink choiceSink = (ChoiceSink) secondaryAction;
                FocusRequester secondaryRequester = (FocusRequester) onEnable;
                ListenerHolder listener = (ListenerHolder) onDisable;
                // The new value is the negation of what isPending reports, and the branches below
                // read it back from state, so this write must come first.
                state.setValue(!ConnectionStatusKt.isPending(state));
                // With reversed true, a true value requests primaryRequester and a false value
                // clears the focus through ChoiceSinkImpl.clear(true).
                if (reversed) {
                    if ((Boolean) state.getValue()) {
                        DialogViewModel.request(primaryRequester);
                    } else {
                        ((ChoiceSinkImpl) choiceSink).clear(true);
                    }
                } else if ((Boolean) state.getValue()) {
                    // The text field is focused before show. On the false path, hide runs before
                    // primaryRequester is requested. A null listener skips only the keyboard call,
                    // not the focus change.
                    DialogViewModel.request(secondaryRequester);
                    if (listener != null) {
                        cancelListener = (CancelListener) listener;
                        cancelListener.show();
                    }
                } else {
                    if (listener != null) {
                        cancelListener = (CancelListener) listener;
                        cancelListener.hide();
                    }

                    DialogViewModel.request(primaryRequester);
                }

                return result;
            }
            case 1: {
                FocusRequester primaryRequester = (FocusRequester) primaryAction;
                ChoiceSink choiceSink = (ChoiceSink) secondaryAction;
                FocusRequester secondaryRequester = (FocusRequester) onEnable;
                ListenerHolder listener = (ListenerHolder) onDisable;
                // Same as kind 0, except the current value is read through
                // ActionRunner2.isToggled.
                state.setValue(!ActionRunner2.isToggled(state));
                if (reversed) {
                    if ((Boolean) state.getValue()) {
                        DialogViewModel.request(primaryRequester);
                    } else {
                        ((ChoiceSinkImpl) choiceSink).clear(true);
                    }
                } else if ((Boolean) state.getValue()) {
                    DialogViewModel.request(secondaryRequester);
                    if (listener != null) {
                        cancelListener = (CancelListener) listener;
                        cancelListener.show();
                    }
                } else {
                    if (listener != null) {
                        cancelListener = (CancelListener) listener;
                        cancelListener.hide();
                    }

                    DialogViewModel.request(primaryRequester);
                }

                return result;
            }
            default: {
                ConsentPrompt prompt = (ConsentPrompt) primaryAction;
                InjectionLauncher launcher = (InjectionLauncher) onEnable;
                MutableState firstState = (MutableState) secondaryAction;
                MutableState secondState = (MutableState) onDisable;
                // A state holding something other than a Number throws ClassCastException here.
                Integer value = ((Number) state.getValue()).intValue();
                AppIcons.onPairingAction(this.reversed, prompt, launcher, firstState, secondState, SessionRequest.ALLOW, value);
                return result;
            }
        }
    }

    /**
     * Used for kinds 0 and 1. The kind is taken as given, so any value other than 0 or 1 sends the
     * call to the pairing branch.
     */
    public ToggleAction3(boolean reversed, FocusRequester primaryAction, ChoiceSink secondaryAction, FocusRequester onEnable, ListenerHolder onDisable, MutableState state, byte kind) {
        this.kind = kind;
        this.reversed = reversed;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.onEnable = onEnable;
        this.onDisable = onDisable;
        this.state = state;
    }
}
