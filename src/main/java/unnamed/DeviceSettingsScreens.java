package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Partial of the settings screens' file of composables, defined nowhere: only the Boolean state setter its
 * callers use (a remembered flag such as a menu's or a dialog's shown state written through its delegate).
 */
public final class DeviceSettingsScreens {
    private DeviceSettingsScreens() {
    }

    /** Sets [state] to [value]. */
    public static void setBooleanState(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }
}
