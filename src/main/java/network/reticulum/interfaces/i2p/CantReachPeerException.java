/*
 * Signals a SAM reply saying the peer can't be reached, with the given text appended to a fixed
 * prefix.
 */
package network.reticulum.interfaces.i2p;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CantReachPeerException extends SamException {
    public CantReachPeerException(String message) {
        super("Can't reach peer: ".concat(message));
    }

    /**
     * Passes mask 1, so the message is just the bare prefix "Can't reach peer: ".
     */
    public CantReachPeerException() {
        this(null, 1, null);
    }

    public CantReachPeerException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : message);
    }
}
