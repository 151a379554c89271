package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The toolbar's paste action (ExtraKeysBar, kind 2): sends the clipboard's text to the terminal
 * through onSendBytes, between the bracketed-paste marks (ESC [200~ and ESC [201~) when the terminal
 * asked for bracketed paste. No clipboard or no text sends nothing.
 */
public final class ClipboardLambda implements Function1 {
    public final ClipboardManager clipboard;
    public final boolean bracketedPaste;
    public final Function1 onSendBytes;
    public final byte kind;

    public ClipboardLambda(ClipboardManager clipboard, boolean bracketedPaste, Function1 onSendBytes, byte kind) {
        this.clipboard = clipboard;
        this.bracketedPaste = bracketedPaste;
        this.onSendBytes = onSendBytes;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object unused) {
        if (clipboard == null) {
            return Unit.INSTANCE;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return Unit.INSTANCE;
        }
        CharSequence text = clip.getItemAt(0).getText();
        if (text == null || text.length() == 0) {
            return Unit.INSTANCE;
        }
        String payload = bracketedPaste ? "\u001b[200~" + text + "\u001b[201~" : text.toString();
        onSendBytes.invoke(payload.getBytes(TextCharsets.DEFAULT));
        return Unit.INSTANCE;
    }
}
