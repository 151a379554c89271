package unnamed;

import network.reticulum.channel.MessageBase;

/**
 * The rnsh no-op message (type 0): it keeps a quiet link in use and carries nothing.
 */
public final class ControlMessage extends MessageBase {
    public final int msgType;

    public ControlMessage() {
        this.msgType = HangulCodes.hangulAt0;
    }

    @Override
    public final int getMsgType() {
        return this.msgType;
    }

    @Override
    public final byte[] pack() {
        return new byte[0];
    }

    @Override
    public final void unpack(byte[] data) {
        // nothing to read: the message has no body
    }
}
