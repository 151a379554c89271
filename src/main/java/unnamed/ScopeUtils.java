package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

/** The code's name for a view model's scope (androidx.lifecycle viewModelScope) as a CoroutineScopeProvider. */
public final class ScopeUtils {

    private ScopeUtils() {
    }

    public static CoroutineScopeProvider scopeOf(ViewModel viewModel) {
        return new CoroutineScopeProvider(ViewModelKt.getViewModelScope(viewModel));
    }

    /** Modifier.background(color, shape), as the settings dialogs' preview box (ErrorMessageContent2) draws it. */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return DrawModifiers.background(modifier, color, shape);
    }
}
