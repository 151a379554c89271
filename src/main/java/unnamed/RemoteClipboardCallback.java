/*
 * Receives clipboard text from the RDP library and passes it to the owning RdpSession's clipboard
 * listener.
 */
package unnamed;

import sh.haven.rdp.ClipboardCallback;

public final class RemoteClipboardCallback implements ClipboardCallback {
    public final RdpSession owner;

    public RemoteClipboardCallback(RdpSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onRemoteClipboard(String text) {
        text.getClass();
        // Text is ignored once the session is closed or when it is empty. The log records only the
        // length, and a null listener drops the text.
        if (!owner.closed && text.length() != 0) {
            owner.log("D", "Remote clipboard received: " + text.length() + " chars");
            UiEventHandler listener = owner.clipboardListener;
            if (listener != null) {
                listener.invoke(text);
            }
        }
    }
}
