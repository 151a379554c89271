package sh.haven.rdp;

/** Receives text the server puts on its clipboard. */
public interface ClipboardCallback {
    void onRemoteClipboard(String text);
}
