package unnamed;

/**
 * A key handler's pending dead key. pendingDeadChar (0 for none) is composed by DeadKeyHandler's rules
 * through handleDeadKey; pendingDeadKey (null for none) is the accent the text editor's key handler holds
 * for its next printable key.
 */
public final class DeadKeyState {
    public int pendingDeadChar = 0;
    public Integer pendingDeadKey;
    private final DeadKeyHandler handler;

    public DeadKeyState(DeadKeyHandler handler) {
        this.handler = handler;
    }

    /** DeadKeyHandler.handleDeadKey from this state's pending dead key, which it then holds the outcome of. */
    public final DeadKeyResult handleDeadKey(int codePoint) {
        handler.pendingDeadChar = pendingDeadChar;
        DeadKeyResult result = handler.handleDeadKey(codePoint);
        pendingDeadChar = handler.pendingDeadChar;
        return result;
    }
}
