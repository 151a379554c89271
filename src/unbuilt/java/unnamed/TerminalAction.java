/*
 * Session action chosen by variant. Variant 0 returns the emulator only while the session is not
 * connected, 1 closes the transport if there is one, and any other value releases the session
 * lock. Variants 1 and up return UnitHolder.INSTANCE.
 */
package unnamed;

import org.talrelix.terminal.TerminalEmulator;

public final class TerminalAction implements ValueProducer {
    public final TerminalSession session;
    public final byte variant;

    public TerminalAction(TerminalSession terminalSession, byte variant) {
        this.variant = variant;
        this.session = terminalSession;
    }

    @Override
    public final Object produce() {
        TerminalEmulator terminalEmulator;
        switch (this.variant) {
            case 0:
                TerminalSession terminalSession = this.session;
                // Null is returned both when the session is connected and when no emulator exists,
                // so the result alone cannot tell these cases apart.
                if (terminalSession.connected || (terminalEmulator = terminalSession.emulator) == null) {
                    return null;
                }
                return terminalEmulator;
            case 1:
                Transport transport = this.session.transport;
                if (transport != null) {
                    transport.close();
                }
                return UnitHolder.INSTANCE;
            default:
                this.session.lock.release();
                return UnitHolder.INSTANCE;
        }
    }
}
