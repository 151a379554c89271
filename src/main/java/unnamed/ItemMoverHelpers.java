package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A text prompt dialog (RemoteAccessSetupContent mode 0 restarts it), which no file of the first
 * commit holds: its title, message, starting text and confirm label, the text masked when the flag
 * is set; confirm hands the text to the callback, dismiss runs the action.
 */
public final class ItemMoverHelpers {
    private ItemMoverHelpers() {
    }

    public static void unused(String title, String message, String initial, String confirmLabel, boolean masked, ResultCallback3 onConfirm,
            ValueProducer onDismiss, Composer composer, int changed) {
        RemoteAccessParts.promptDialog(title, message, initial, confirmLabel, masked, onConfirm, onDismiss, composer, 0);
    }
}
