package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Another name the code gives a ViewModel's coroutine scope (androidx.lifecycle viewModelScope).
 */
public final class ViewModelScope {
    /** The empty stack trace cheap exceptions set instead of filling one in. */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];


    private ViewModelScope() {
    }

    public static CoroutineScope of(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
