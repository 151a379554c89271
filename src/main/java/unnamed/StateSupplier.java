/*
 * Supplies one value of a CommandSession chosen by kind: 0 reads whether the terminal's alternate
 * screen is active, 1 the current booleanState value, and any other kind the terminal itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
    public final byte kind;
    public final CommandSession owner;

    public StateSupplier(CommandSession commandSession, byte b) {
        this.kind = b;
        this.owner = commandSession;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        CommandSession commandSession = this.owner;
        switch (b) {
            case 0:
                return Boolean.valueOf(commandSession.terminal.isAltScreenActive());
            case 1:
                Boolean value = (Boolean) commandSession.booleanState.getValue();
                // Throws NullPointerException if the state holds null.
                value.getClass();
                return value;
            default:
                return commandSession.terminal;
        }
    }

    /** The value read now, as {@link #invoke}. */
    public final Object getValue() {
        // Each call reads afresh; nothing is cached.
        return invoke();
    }
}
