// Stand-in for the Reticulum library's channel error (see network/reticulum/Reticulum.kt).
package network.reticulum.channel;

import network.reticulum.common.RnsException;

public final class ChannelException extends RnsException {
    private final ChannelExceptionType type;

    public ChannelException(ChannelExceptionType type, String message) {
        super(message, null, null);
        this.type = type;
    }

    public ChannelExceptionType getType() {
        return type;
    }
}
