/*
 * Signals a general I2P error reply, with the given text appended to the prefix "I2P error: ".
 */
package network.reticulum.interfaces.i2p;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class I2PErrorException extends SamException {
    public I2PErrorException(String message) {
        super("I2P error: ".concat(message));
    }

    /**
     * Passes mask 1, so the message is just the bare prefix with an empty detail.
     */
    public I2PErrorException() {
        this(null, 1, null);
    }

    public I2PErrorException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : message);
    }
}
