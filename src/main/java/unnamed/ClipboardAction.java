/*
 * Runs one of several fixed actions chosen by a mode byte, and each ends by showing the stored
 * message as a short toast and returning Unit. Mode 0 puts a shell setup command on the clipboard,
 * mode 1 puts a local endpoint address there, and any other mode only shows the toast. The object
 * serves as a no-argument value producer, so the action runs only when produce() is called.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;
import kotlin.Unit;

public final class ClipboardAction implements ValueProducer {
    public final Context context;
    /**
     * Selects the branch in produce(): 0 and 1 copy text first, any other value only toasts.
     */
    public final byte mode;
    public final String toastMessage;

    public ClipboardAction(Context context, String toastMessage, byte mode) {
        this.mode = mode;
        this.context = context;
        this.toastMessage = toastMessage;
    }

    @Override
    public final Object produce() {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        String str = this.toastMessage;
        Context context = this.context;
        switch (b) {
            case 0:
                Object systemService = context.getSystemService("clipboard");
                // A null service fails here with a NullPointerException before the cast, so mode 0
                // never reaches the toast without a clipboard.
                systemService.getClass();
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("setup", "curl -sL https://raw.githubusercontent.com/sample-dev/Haven/main/scripts/haven-vm-setup.sh | bash"));
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, str, 0).show();
                return unit;
            case 1:
                Object systemService2 = context.getSystemService("clipboard");
                // Unlike mode 0, a missing or unexpected service is tolerated here: nothing is
                // copied but the toast is still shown.
                ClipboardManager clipboardManager = systemService2 instanceof ClipboardManager ? (ClipboardManager) systemService2 : null;
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Haven MCP endpoint", "http://127.0.0.1:8730/mcp"));
                }
                Toast.makeText(context, str, 0).show();
                return unit;
            default:
                Toast.makeText(context, str, 0).show();
                return unit;
        }
    }
}
