/*
 * Declares one public constant, WHEEL_SCROLLBACK_ROWS, equal to 3.
 */
package org.talrelix.terminal;

public final class MouseWheelKt
{
    public static final int WHEEL_SCROLLBACK_ROWS = 3;
}
