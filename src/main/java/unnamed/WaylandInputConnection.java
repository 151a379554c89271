/*
 * Bridges an Android input method to a Wayland session by turning text edits into key events, sent
 * through WaylandBridge and Globals.sendChar. composingText mirrors what has already been typed
 * for the current composition. This lets setComposingText and commitText send only the difference,
 * as characters or backspaces, while finishComposingText just forgets the mirror.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import sh.haven.core.wayland.WaylandBridge;

public final class WaylandInputConnection extends BaseInputConnection {
    public String composingText;

    public WaylandInputConnection(View view, boolean z) {
        super(view, z);
        this.composingText = "";
    }

    /**
     * Sends code 14 pressed (1) and then released (0), once per count; a negative count sends
     * nothing.
     */
    public static void sendBackspaces(int i) {
        if (i < 0) {
            i = 0;
        }
        for (int i2 = 0; i2 < i; i2++) {
            WaylandBridge waylandBridge = WaylandBridge.INSTANCE;
            waylandBridge.nativeSendKey(14, 1);
            waylandBridge.nativeSendKey(14, 0);
        }
    }

    @Override // android.view.inputmethod.InputConnection
    public final boolean commitText(CharSequence charSequence, int i) {
        String string = charSequence != null ? charSequence.toString() : null;
        if (string == null) {
            string = "";
        }
        // With no composition, the committed text has not been typed yet, so all of it is sent.
        if (this.composingText.length() == 0) {
            for (int i2 = 0; i2 < string.length(); i2++) {
                Globals.sendChar(string.charAt(i2));
            }
        } else if (!string.equals(this.composingText)) {
            sendBackspaces(this.composingText.length());
            for (int i3 = 0; i3 < string.length(); i3++) {
                Globals.sendChar(string.charAt(i3));
            }
        }
        this.composingText = "";
        return true;
    }

    @Override // android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int i, int i2) {
        if (this.composingText.length() > 0) {
            int length = this.composingText.length();
            // Only the before-cursor count is used, and it is capped at the composition's length.
            // With "abc" composing, a request of 5 sends 3 backspaces and leaves composingText
            // empty.
            if (i > length) {
                i = length;
            }
            sendBackspaces(i);
            this.composingText = StringHelpers.dropLast(i, this.composingText);
        } else {
            sendBackspaces(i);
        }
        return true;
    }

    @Override // android.view.inputmethod.InputConnection
    public final boolean finishComposingText() {
        // Text typed so far stays on the remote side; only the mirror is cleared.
        this.composingText = "";
        return true;
    }

    @Override // android.view.inputmethod.BaseInputConnection, android.view.inputmethod.InputConnection
    public final boolean sendKeyEvent(KeyEvent keyEvent) {
        keyEvent.getClass();
        int keyCode = Globals.toEvdevKeyCode(keyEvent.getKeyCode());
        // Keys with no mapping fall back to the default BaseInputConnection handling.
        if (keyCode < 0) {
            return super.sendKeyEvent(keyEvent);
        }
        // Action 0 is ACTION_DOWN and is sent as pressed (1); every other action is sent as
        // released (0).
        WaylandBridge.INSTANCE.nativeSendKey(keyCode, keyEvent.getAction() == 0 ? 1 : 0);
        return true;
    }

    @Override // android.view.inputmethod.InputConnection
    public final boolean setComposingText(CharSequence charSequence, int i) {
        String string = charSequence != null ? charSequence.toString() : null;
        if (string == null) {
            string = "";
        }
        if (!string.equals(this.composingText)) {
            // When the new text extends the old, only the new tail is sent: "he" to "hel" sends
            // "l".
            if (HexParser.startsWith(string, this.composingText, false)) {
                String suffix = string.substring(this.composingText.length());
                for (int i2 = 0; i2 < suffix.length(); i2++) {
                    Globals.sendChar(suffix.charAt(i2));
                }
            } else if (HexParser.startsWith(this.composingText, string, false)) {
                sendBackspaces(this.composingText.length() - string.length());
            } else {
                // Any other change erases the whole old composition and retypes it: "cat" to "dog"
                // sends 3 backspaces, then "dog".
                sendBackspaces(this.composingText.length());
                for (int i3 = 0; i3 < string.length(); i3++) {
                    Globals.sendChar(string.charAt(i3));
                }
            }
        }
        // Set in every case, so the mirror always equals the text last set.
        this.composingText = string;
        return true;
    }
}
