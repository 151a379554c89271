package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Another holder name for a ViewModel's coroutine scope (androidx.lifecycle viewModelScope), as
 * the settings, SFTP and key actions launch on it.
 */
public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static ModelScope scopeOf(ViewModel viewModel) {
        return CoroutineScopeProvider.scopeOf(viewModel);
    }

    public static ModelScope of(ViewModel viewModel) {
        return CoroutineScopeProvider.scopeOf(viewModel);
    }
}
