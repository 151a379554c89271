package unnamed;

import androidx.compose.runtime.Composer;

/** A float state made and remembered in the current slot (the connection list's drag offset). */
public final class FloatStates {
    private FloatStates() {
    }

    public static ConnectionWrapper rememberFloat(float initial, Composer composer) {
        ConnectionWrapper state = new ConnectionInfo(initial);
        composer.updateRememberedValue(state);
        return state;
    }
}
