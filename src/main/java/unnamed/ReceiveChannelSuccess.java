/*
 * Immutable message holding only a recipient channel number, with equality, hashing and a text
 * form all based on that single int, so two instances with the same channel are interchangeable.
 */
package unnamed;

public final class ReceiveChannelSuccess extends AbstractSubject {
    public final int recipientChannel;

    public ReceiveChannelSuccess(int recipientChannel) {
        this.recipientChannel = recipientChannel;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceiveChannelSuccess)) {
            return false;
        }
        ReceiveChannelSuccess receiveChannelSuccess = (ReceiveChannelSuccess) other;
        return this.recipientChannel == receiveChannelSuccess.recipientChannel;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so channel 7 hashes to 7.
        return Integer.hashCode(this.recipientChannel);
    }

    public final String toString() {
        return HashUtils.l("ReceiveChannelSuccess(recipientChannel=", this.recipientChannel, ")");
    }
}
