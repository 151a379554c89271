package unnamed;

import java.util.List;

import androidx.compose.runtime.MutableState;

/**
 * Partial of the settings screens' file of composables, defined nowhere: only the Boolean state setter its
 * callers use (a remembered flag such as a menu's or a dialog's shown state written through its delegate) and the
 * app-window editor's resolution presets.
 */
public final class DeviceSettingsScreens {
    /**
     * The resolutions the app-window editor offers as presets (its choices, `AttachmentPickerAction` kinds 12-15):
     * "auto" (the screen's size) and three width-x-height tokens; any other saved resolution is edited as a custom one.
     */
    public static final List<String> resolutionPresets = List.of("auto", "720x1280", "1080x1920", "1280x720");

    private DeviceSettingsScreens() {
    }

    /** The app pack list's last row over a text and a number (PackListParts.valueRow). */
    public static void titleBar(String text, float value, Callback first, Callback second, androidx.compose.runtime.Composer composer, int changed) {
        PackListParts.valueRow(text, value, first, second, composer, changed);
    }

    /** Sets [state] to [value]. */
    public static void setBooleanState(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }
}
