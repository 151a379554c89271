/*
 * Checked exception that carries the rejected KnownHostEntry and always has the message "Host key
 * rejected".
 */
package unnamed;

public final class HostKeyRejectedException extends Exception {
    public final KnownHostEntry hostKey;

    public HostKeyRejectedException(KnownHostEntry hostKey) {
        super("Host key rejected");
        this.hostKey = hostKey;
    }
}
