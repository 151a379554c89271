/*
 * A Runnable that, when run, passes its TerminalEmulatorImpl to one of three static
 * TerminalEmulatorImpl methods, chosen by kind being 0, 1 or any other value.
 */
package unnamed;

import org.talrelix.terminal.TerminalEmulatorImpl;

public final class EmulatorTask implements Runnable {
    public final byte kind;
    public final TerminalEmulatorImpl emulator;

    public EmulatorTask(TerminalEmulatorImpl terminalEmulatorImpl, byte b) {
        this.kind = b;
        this.emulator = terminalEmulatorImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TerminalEmulatorImpl.a(this.emulator);
                break;
            case 1:
                TerminalEmulatorImpl.M(this.emulator);
                break;
            default:
                TerminalEmulatorImpl.m(this.emulator);
                break;
        }
    }
}
