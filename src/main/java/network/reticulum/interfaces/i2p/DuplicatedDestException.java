/*
 * Signals a SAM reply saying the destination is already in use, with the given text appended to a
 * fixed prefix.
 */
package network.reticulum.interfaces.i2p;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DuplicatedDestException extends SamException {
    public DuplicatedDestException(String message) {
        super("Destination already in use: ".concat(message));
    }

    /**
     * Passes mask 1, so the message is just the bare prefix "Destination already in use: ".
     */
    public DuplicatedDestException() {
        this(null, 1, null);
    }

    public DuplicatedDestException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : message);
    }
}
