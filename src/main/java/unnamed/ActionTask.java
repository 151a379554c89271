package unnamed;

import android.content.Context;

/**
 * Partial: kinds 3 and 5 (5: the terminal's tap, below) only; kind 3 (the MCP certificate row's tap: with an imported PKCS#12 bundle in use it
 * goes back to the local CA and then shows first as a toast; otherwise it opens the PKCS#12
 * picker). The other kinds wait with the first commit's whole class in src/unbuilt.
 */
public final class ActionTask implements ValueProducer {

    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final Object third;
    public final Object fourth;

    public ActionTask(boolean enabled, SettingsViewModel second, ActionCallbacks third, Context fourth, String first) {
        this.kind = 3;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    /**
     * The slots must match the casts for the kind passed in, or produce throws ClassCastException.
     */
    public ActionTask(boolean enabled, Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object produce() {
        if (kind == 5) {
            return terminalTap();
        }
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        boolean displayPinnedTabs = this.enabled;
        SettingsViewModel viewModel = (SettingsViewModel) second;
        ActionCallbacks callbacks = (ActionCallbacks) third;
        Context context = (Context) fourth;
        String str = (String) first;
        if (displayPinnedTabs) {
            ClipboardAction clipboardAction = new ClipboardAction(context, str, (byte) 2);
            CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(viewModel), null, null, new SessionCoroutine(clipboardAction, viewModel, null, (byte) 14), 3);
        } else {
            // When disabled, it launches with the PKCS#12 MIME type first and the wildcard
            // second.
            callbacks.launch(new String[]{"application/x-pkcs12", "*/*"});
        }
        return unitHolder;
    }

    /**
     * Kind 5, the terminal's tap: a pane not focused runs its focus callback (first); then the soft
     * keyboard is hidden when its insets show on the view's window, else the pane's focus handle
     * (third) takes the focus and the keyboard (fourth, the pane's controller) is shown.
     */
    private Object terminalTap() {
        if (!enabled) {
            ((ValueProducer) first).produce();
        }
        android.view.View view = (android.view.View) second;
        androidx.compose.ui.platform.SoftwareKeyboardController keyboard = (androidx.compose.ui.platform.SoftwareKeyboardController) fourth;
        androidx.core.view.WindowInsetsCompat insets = androidx.core.view.ViewCompat.getRootWindowInsets(view);
        if (insets != null && insets.isVisible(androidx.core.view.WindowInsetsCompat.Type.ime())) {
            if (keyboard != null) {
                keyboard.hide();
            }
        } else {
            ((FocusHandle) third).requestFocus();
            if (keyboard != null) {
                keyboard.show();
            }
        }
        return UnitHolder.INSTANCE;
    }
}
