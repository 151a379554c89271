package unnamed;

import androidx.compose.runtime.Composer;

/** The toolbar's name for ComposeErrors' no-branch error (a composable `when` that met none of its branches) and its remembered float state. */
public final class GroupUtils {
    private GroupUtils() {
    }

    public static RuntimeException noWhenBranch(Composer composer, int key, boolean unused) {
        return ComposeErrors.invalidBranch(composer, key, unused);
    }

    /** A float state made for a slot the caller found empty, remembered there (the row editor's drag offsets). */
    public static FloatStateImpl rememberFloatState(float initial, Composer composer) {
        FloatStateImpl state = new FloatStateImpl(initial);
        composer.updateRememberedValue(state);
        return state;
    }
}
