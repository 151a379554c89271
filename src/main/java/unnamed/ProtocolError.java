/*
 * Connection state carrying an error message and its ChannelException2 cause, with equality and
 * hashing over both fields so two failures with equal message and cause compare equal.
 */
package unnamed;

public final class ProtocolError implements ConnectionState {
    public final String message;
    public final ChannelException2 cause;

    public ProtocolError(String message, ChannelException2 cause) {
        this.message = message;
        this.cause = cause;
    }

    @Override
    public final int hashCode() {
        // Both message and cause must be non-null because hashCode and equals call methods on each
        // directly; the hash is 31 times the message hash plus the cause hash.
        return this.cause.hashCode() + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ProtocolError(message=" + this.message + ", cause=" + this.cause + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ProtocolError)) {
                return false;
            }
            ProtocolError protocolError = (ProtocolError) other;
            if (!this.message.equals(protocolError.message) || !this.cause.equals(protocolError.cause)) {
                return false;
            }
        }
        return true;
    }
}
