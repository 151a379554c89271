package unnamed;

import androidx.compose.runtime.Composer;

/** An empty StringBuilder sized for text (Kotlin's StringBuilder(text.length)), as the toolbar's escape reader calls it, and its remembered int state. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static StringBuilder builderFor(String text) {
        return new StringBuilder(text.length());
    }

    /** An int state made for a slot the caller found empty, remembered there (the row editor's dragged index). */
    public static IntStateImpl rememberIntState(int initial, Composer composer) {
        IntStateImpl state = new IntStateImpl(initial);
        composer.updateRememberedValue(state);
        return state;
    }
}
