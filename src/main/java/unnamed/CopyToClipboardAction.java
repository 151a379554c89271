package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;

/**
 * Copies text to the clipboard, then shows toastMessage: kind 2 the MCP server's HTTPS endpoint, kind 3 an
 * MCP client's config naming the endpoint. Without a clipboard service only the toast shows.
 */
public final class CopyToClipboardAction implements ValueProducer {
    public final Context context;
    public final String text;
    public final String toastMessage;
    public final byte kind;

    public CopyToClipboardAction(Context context, String text, String toastMessage, byte kind) {
        this.context = context;
        this.text = text;
        this.toastMessage = toastMessage;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        Object service = this.context.getSystemService("clipboard");
        if (service instanceof ClipboardManager) {
            String label = this.kind == 2 ? "Haven MCP endpoint" : "Haven MCP config";
            ((ClipboardManager) service).setPrimaryClip(ClipData.newPlainText(label, this.text));
        }
        Toast.makeText(this.context, this.toastMessage, 0).show();
        return Unit.INSTANCE;
    }
}
