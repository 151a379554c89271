/*
 * A checked exception whose message names the BLE operation that timed out, with an optional
 * cause.
 */
package network.reticulum.interfaces.ble;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Exception fired when a BLE operation times out.
 */
public final class BleOperationTimeoutException extends Exception {
    /**
     * When bit 2 of mask is set the given cause is dropped and null is passed instead; other bits
     * have no effect.
     */
    public BleOperationTimeoutException(String operation, Throwable cause, int mask, DefaultConstructorMarker marker) {
        this(operation, (mask & 2) != 0 ? null : cause);
    }

    public BleOperationTimeoutException(String operation, Throwable cause) {
        super(operation, cause);
    }
}
