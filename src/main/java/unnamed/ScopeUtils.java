package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

/** The code's name for a view model's scope (androidx.lifecycle viewModelScope) as a CoroutineScopeProvider. */
public final class ScopeUtils {

    private ScopeUtils() {
    }

    public static CoroutineScopeProvider scopeOf(ViewModel viewModel) {
        return new CoroutineScopeProvider(ViewModelKt.getViewModelScope(viewModel));
    }
}
