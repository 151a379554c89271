/*
 * Forwards one callback argument to a LocalPtySession, choosing by kind. For kind 0 the argument
 * is a TerminalDimensions, which is logged and passed as columns and rows to resize. Any other
 * kind takes the argument as a byte array and writes it to the session. Both paths return Unit.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;

import org.talrelix.terminal.TerminalDimensions;

public final class TerminalCallback2 implements ResultCallback3 {
    public final byte kind;
    public final LocalPtySession terminal;

    public TerminalCallback2(LocalPtySession terminal, byte kind) {
        this.kind = kind;
        this.terminal = terminal;
    }

    @Override
    public final Object invoke(Object p0) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        LocalPtySession terminal = this.terminal;
        switch (kind) {
            case 0:
                TerminalDimensions dimensions = (TerminalDimensions) p0;
                // getClass() throws NullPointerException on a null argument before it is used.
                dimensions.getClass();
                Log.d("TerminalViewModel", "LOCAL onResize: " + dimensions.getColumns() + "x" + dimensions.getRows());
                terminal.resize(dimensions.getColumns(), dimensions.getRows());
                break;
            default:
                byte[] bytes = (byte[]) p0;
                bytes.getClass();
                terminal.write(bytes);
        }
        return unit;
    }
}
