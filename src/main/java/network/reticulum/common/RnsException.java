/*
 * Abstract checked base for the exceptions here; subclasses reach the private constructor through
 * the three-argument one, and the mask constructor nulls the cause when bit value 2 is set.
 */
package network.reticulum.common;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base RNS exception.
 */
public abstract class RnsException extends Exception {
    public RnsException(String message, Throwable cause, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(message, (i & 2) != 0 ? null : cause);
    }

    private RnsException(String message, Throwable cause) {
        super(message, cause);
    }

    public RnsException(String message, Throwable cause, DefaultConstructorMarker defaultConstructorMarker) {
        this(message, cause);
    }
}
