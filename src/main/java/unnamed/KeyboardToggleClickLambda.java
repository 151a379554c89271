package unnamed;

import android.view.View;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;

/**
 * A tap on the toolbar's keyboard key (ExtraKeys.ItemKey): hides the soft keyboard while it shows;
 * otherwise gives the terminal the focus and shows it.
 */
public final class KeyboardToggleClickLambda implements ValueProducer {
    private final CompositionLocalsHolder holder;
    private final View view;
    private final boolean keyboardShown;
    private final FocusRequester focusState;
    private final InputController input;

    public KeyboardToggleClickLambda(CompositionLocalsHolder holder, View view, boolean keyboardShown,
            FocusRequester focusState, InputController input) {
        this.holder = holder;
        this.view = view;
        this.keyboardShown = keyboardShown;
        this.focusState = focusState;
        this.input = input;
    }

    @Override
    public Object invoke() {
        if (keyboardShown) {
            if (input != null) {
                input.hide();
            }
            return Unit.INSTANCE;
        }
        if (view != null) {
            view.requestFocus();
        }
        if (focusState != null) {
            DialogViewModel.requestFocus(focusState);
        }
        if (input != null) {
            input.show();
        }
        return Unit.INSTANCE;
    }
}
