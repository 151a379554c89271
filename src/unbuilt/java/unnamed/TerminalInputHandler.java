/*
 * Routes terminal events for one session by variant. Variants 0 and 1 hand bytes or new dimensions
 * to the session's input and resize listeners. Variant 2 and any unlisted variant reset the idle
 * timer and write bytes to the session's channel, and 3 resizes that channel. The channel-bound
 * variants do nothing to the channel while it is null.
 */
package unnamed;

import org.talrelix.terminal.TerminalDimensions;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TerminalInputHandler implements Function1 {
    public final byte variant;
    public final TerminalSession terminal;

    public TerminalInputHandler(TerminalSession terminalSession, byte b) {
        this.variant = b;
        this.terminal = terminalSession;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                byte[] bytes = (byte[]) obj;
                bytes.getClass();
                // Listeners are called directly, with no channel check.
                this.terminal.inputListener.invoke(bytes);
                return Unit.INSTANCE;
            case 1:
                TerminalDimensions dimensions = (TerminalDimensions) obj;
                dimensions.getClass();
                this.terminal.resizeListener.invoke(dimensions);
                return Unit.INSTANCE;
            case 2:
                byte[] bytes2 = (byte[]) obj;
                bytes2.getClass();
                // The idle timer is reset before the null check, so input counts as activity even
                // when there is no channel to receive it.
                this.terminal.idleTimer.reset();
                // The channel is read once into a local, so the null check and the write use the
                // same reference.
                TerminalChannel channel = this.terminal.channel;
                if (channel != null) {
                    channel.write(bytes2);
                }
                return Unit.INSTANCE;
            case 3:
                TerminalDimensions dimensions2 = (TerminalDimensions) obj;
                dimensions2.getClass();
                TerminalChannel channel2 = this.terminal.channel;
                if (channel2 != null) {
                    // Columns are passed before rows.
                    channel2.resize(dimensions2.getColumns(), dimensions2.getRows());
                }
                return Unit.INSTANCE;
            // The default body matches variant 2 exactly, so any unlisted variant writes input the
            // same way.
            default:
                byte[] bytes3 = (byte[]) obj;
                bytes3.getClass();
                this.terminal.idleTimer.reset();
                TerminalChannel channel3 = this.terminal.channel;
                if (channel3 != null) {
                    channel3.write(bytes3);
                }
                return Unit.INSTANCE;
        }
    }
}
