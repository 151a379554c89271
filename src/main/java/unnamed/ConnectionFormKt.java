package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/** Members of the connection form's file class that the built code calls. */
public final class ConnectionFormKt {
    private ConnectionFormKt() {
    }

    /**
     * The form's serial port settings ({@link SerialPortForm}): the title, a content slot and five
     * fields with their change callbacks.
     */
    public static void serialPortSettings(String title, String device, String path, String program, String args, String timeout,
            kotlin.jvm.functions.Function2 content, Function1 onDeviceChange, Function1 onPathChange, Function1 onProgramChange,
            Function1 onArgsChange, Function1 onTimeoutChange, Composer composer, int changed) {
        SerialPortForm.render(title, device, path, program, args, timeout, content, onDeviceChange, onPathChange, onProgramChange,
                onArgsChange, onTimeoutChange, composer, changed, 0);
    }

    /**
     * Hands the form the profile's auth methods as their stored text: one method a line, in the
     * list's order (as AuthMethodResolver reads it back).
     */
    public static void sendJoinedText(Function1 callback, List methods) {
        List<String> lines = new ArrayList<>();
        for (Object method : methods) {
            lines.add(((ValueHolder2) method).describe());
        }
        callback.invoke(String.join("\n", lines));
    }

    /** A delegated Boolean state's setter under the first commit's name: sets the holder to the given value. */
    public static void setLocationEnabled(MutableState state, boolean enabled) {
        state.setValue(Boolean.valueOf(enabled));
    }

    /** The importing flag's setter under the first commit's name: sets the holder to the given value. */
    public static void setBluetoothEnabled(MutableState state, boolean enabled) {
        state.setValue(Boolean.valueOf(enabled));
    }

    /** A delegated Boolean form state's getter under the first commit's name: the holder's value. */
    public static boolean isEnabled(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /** A form switch's state read as a boolean (the RDP, VNC and key switches the form's rules read). */
    public static boolean getBooleanValue(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static boolean unwrapFlag(MutableState state) {
        return getBooleanValue(state);
    }

    public static boolean readFlag(MutableState state) {
        return getBooleanValue(state);
    }

    /**
     * The ssh_config text with the lines whose directive is the given key (case-insensitive)
     * taken out; blanks and comments stay.
     */
    public static String filterSshConfigLines(String config, String key) {
        return SshConfigFilters.filterOptionLines(config, key, Collections.singleton(key.toLowerCase(Locale.ROOT)), false);
    }
}
