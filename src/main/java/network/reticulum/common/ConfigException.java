/*
 * Configuration failure with a message and optional cause; the mask constructor drops the cause
 * when the mask has bit value 2 set.
 */
package network.reticulum.common;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfigException extends RnsException {
    public ConfigException(String message, Throwable cause, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(message, (i & 2) != 0 ? null : cause);
    }

    public ConfigException(String message, Throwable cause) {
        super(message, cause, null);
    }
}
