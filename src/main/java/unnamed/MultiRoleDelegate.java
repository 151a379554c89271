package unnamed;

/**
 * One class for many small callbacks, the role chosen by kind (partial: kind 21, the SSH terminal
 * emulator owner's listener; the first commit's whole MultiRoleDelegate waits in src/unbuilt).
 * Kind 21: an emulator's bell posts the bell notification for its user while the owner's
 * notifications are on.
 */
public final class MultiRoleDelegate {
    public final byte kind;
    public final Object delegate;

    public MultiRoleDelegate(Object obj, byte b) {
        this.kind = b;
        this.delegate = obj;
    }

    public void onBell(String username) {
        NotificationState owner = (NotificationState) this.delegate;
        if (owner.enabled) {
            TerminalUtils2.showBellNotification(owner.ctx, username);
        }
    }
}
