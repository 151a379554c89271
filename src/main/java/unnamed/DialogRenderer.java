package unnamed;

import androidx.compose.runtime.Composer;

/** Shows the dialog for a value of UiUtils.NotificationPanel: dismissed through onDismiss, confirmed with a result through onConfirm. */
public interface DialogRenderer {
    void show(String value, Lambda0 onDismiss, Lambda1 onConfirm, Composer composer, int changed);
}
