package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

/** The tunnel form's own fields (TunnelFormFields), in the shapes the form calls them. */
public final class FormWidgets {
    private FormWidgets() {
    }

    /** The WireGuard section's underlay network: the name of the network its handshakes go out on. */
    public static void configTextEditor(String text, ResultCallback3 onChange, boolean enabled, Composer composer, int changed, int defaults) {
        TunnelFormFields.networkField(text, onChange, (defaults & 4) != 0 || enabled, composer, 0);
    }

    /** The Yggdrasil section's underlay tunnel: none, or one of the saved tunnels in [options]. */
    public static void selectionDropdown(int changed, Composer composer, ResultCallback3 onSelect, String selection, List options) {
        TunnelFormFields.tunnelPicker(selection, options, onSelect, composer, 0);
    }

    /** The AnyConnect section's fields over one TextParams; a change replaces the whole value. */
    public static void pairEditor(TextParams params, List options, ResultCallback3 onChange, Modifier modifier, Composer composer, int changed) {
        TunnelFormFields.anyConnectFields(params, options, onChange, modifier, composer, 0);
    }

    /** A spacer taking [modifier]'s room (the weighted rest of the form). */
    public static void spacer(Composer composer, Modifier modifier) {
        TunnelFormFields.spacer(modifier, composer, 0);
    }
}
