package unnamed;

import androidx.compose.runtime.MutableState;

/** Reads of the screens' state holders. */
public final class StateUtils {
    private StateUtils() {
    }

    /** A Boolean state's value (a null value fails on unboxing, as the callers' own reads do). */
    public static boolean readBoolean(MutableState state) {
        return (Boolean) state.getValue();
    }
}
