package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The toolbar's paste action (ExtraKeysBar, kind 2): sends the clipboard's text to the terminal
 * through onSendBytes, between the bracketed-paste marks (ESC [200~ and ESC [201~) when the terminal
 * asked for bracketed paste. No clipboard or no text sends nothing.
 * Kind 24 (a ValueProducer): the desktop screen's paste button: the clipboard's text goes to the
 * remote side through onPaste, or, where the session gives none, is typed through onType.
 */
public final class ClipboardLambda implements Function1, ValueProducer {
    public final ClipboardManager clipboard;
    public final boolean bracketedPaste;
    public final Function1 onSendBytes;
    public final byte kind;
    public final androidx.compose.ui.platform.ClipboardManager composeClipboard;
    public final ResultCallback3 onPaste;
    public final ResultCallback3 onType;

    public ClipboardLambda(ClipboardManager clipboard, boolean bracketedPaste, Function1 onSendBytes, byte kind) {
        this.clipboard = clipboard;
        this.bracketedPaste = bracketedPaste;
        this.onSendBytes = onSendBytes;
        this.kind = kind;
        this.composeClipboard = null;
        this.onPaste = null;
        this.onType = null;
    }

    public ClipboardLambda(androidx.compose.ui.platform.ClipboardManager clipboard, ResultCallback3 onPaste,
            ResultCallback3 onType, byte kind) {
        this.clipboard = null;
        this.bracketedPaste = false;
        this.onSendBytes = null;
        this.kind = kind;
        this.composeClipboard = clipboard;
        this.onPaste = onPaste;
        this.onType = onType;
    }

    @Override
    public final Object produce() {
        AnnotatedString text = composeClipboard != null ? composeClipboard.getText() : null;
        if (text != null && text.length() > 0) {
            (onPaste != null ? onPaste : onType).invoke(text.getText());
        }
        return Unit.INSTANCE;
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
