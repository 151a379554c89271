/*
 * Immutable value for a channel request, holding a recipient channel number, a request type
 * string, a want-reply flag and a ChannelRequest2 payload. Equality and hashing cover all four
 * fields, but the payload is matched differently from the others.
 */
package unnamed;

public final class SendChannelRequest extends AbstractSubject {
    public final int recipientChannel;
    public final String requestType;
    public final boolean wantReply;
    public final ChannelRequest2 message;

    public SendChannelRequest(int recipientChannel, String requestType, boolean wantReply, ChannelRequest2 message) {
        // getClass() throws NullPointerException when requestType is null, before any field is
        // set.
        requestType.getClass();
        this.recipientChannel = recipientChannel;
        this.requestType = requestType;
        this.wantReply = wantReply;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SendChannelRequest) {
            SendChannelRequest sendChannelRequest = (SendChannelRequest) obj;
            // The payload is compared by identity (==), while requestType goes through
            // Objects2.equal.
            if (this.recipientChannel == sendChannelRequest.recipientChannel && Objects2.equal(this.requestType, sendChannelRequest.requestType) && this.wantReply == sendChannelRequest.wantReply && this.message == sendChannelRequest.message) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds recipientChannel, requestType and wantReply through HashUtils with multiplier 31,
        // then adds the payload's hash; a null payload throws NullPointerException here.
        return this.message.hashCode() + HashUtils.combineBoolean(HashUtils.combineString(Integer.hashCode(this.recipientChannel) * 31, 31, this.requestType), 31, this.wantReply);
    }

    public final String toString() {
        return JsonBuilder.buildObject(this.recipientChannel, "SendChannelRequest(recipientChannel=", ", requestType=", this.requestType, ", wantReply=") + this.wantReply + ", message=" + this.message + ")";
    }
}
