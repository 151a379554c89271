package unnamed;

import android.content.Context;

/**
 * Partial: kind 3 only (the MCP certificate row's tap: with an imported PKCS#12 bundle in use it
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

    @Override
    public final Object produce() {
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
}
