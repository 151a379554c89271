package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Kind 2, a tap on a key row: the key's public key line goes to the clipboard. */
public final class KeyContextAction implements ValueProducer {
    public final Context context;
    public final SshKey key;
    public final byte kind;

    public KeyContextAction(Context context, SshKey key, byte kind) {
        this.context = context;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        if (this.kind != 2) {
            throw new IllegalStateException("KeyContextAction kind " + this.kind + " is not in the build");
        }
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(this.key.label, this.key.publicKeyOpenSsh));
        return UnitHolder.INSTANCE;
    }
}
