/*
 * Runs one JSch ChannelShell operation each time produce is called, chosen by the kind byte fixed
 * at construction.
 */
package unnamed;

import com.jcraft.jsch.ChannelShell;

public final class ChannelShellAction implements ValueProducer {
    public final byte kind;
    public final ChannelShell channel;

    public ChannelShellAction(final ChannelShell channel, final byte kind) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public Object produce() {
        // Kind 0 disconnects and yields Unit; 1 and 2 return boxed Booleans; every other value,
        // negatives included, returns the boxed exit status.
        switch (this.kind) {
            case 0: {
                this.channel.disconnect();
                return UnitHolder.INSTANCE;
            }
            case 1: {
                return this.channel.isConnected();
            }
            case 2: {
                return this.channel.isClosed();
            }
            default: {
                return this.channel.getExitStatus();
            }
        }
    }
}
