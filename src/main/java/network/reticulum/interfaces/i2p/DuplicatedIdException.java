/*
 * Signals a SAM reply saying the session ID is already in use, with the given text appended to a
 * fixed prefix.
 */
package network.reticulum.interfaces.i2p;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DuplicatedIdException extends SamException {
    public DuplicatedIdException(String message) {
        super("Session ID already in use: ".concat(message));
    }

    /**
     * Passes mask 1, so the message is just the bare prefix "Session ID already in use: ".
     */
    public DuplicatedIdException() {
        this(null, 1, null);
    }

    public DuplicatedIdException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : message);
    }
}
