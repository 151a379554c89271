package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Another name the code gives a ViewModel's coroutine scope (androidx.lifecycle viewModelScope); the
 * same name also holds a background modifier (then).
 */
public final class ViewModelScope {
    /** The empty stack trace cheap exceptions set instead of filling one in. */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];


    private ViewModelScope() {
    }

    public static ModelScope of(ViewModel viewModel) {
        return new ModelScope(ViewModelKt.getViewModelScope(viewModel));
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** foundation's Modifier.background(color, shape), the colour packed (as BackgroundModifiers). */
    public static Modifier then(Modifier modifier, long color, Shape shape) {
        return BackgroundModifiers.background(modifier, color, shape);
    }
}
