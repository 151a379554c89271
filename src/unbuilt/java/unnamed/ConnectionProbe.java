/*
 * Small producer bound to one stream, which it casts to SshChannel. mode picks what produce
 * returns: 0 closes the channel, 1 reports whether it is open, 2 whether it is closed, and any
 * other value gives the acknowledged value or -1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.Result.Failure;

public final class ConnectionProbe implements ValueProducer {
    public final byte mode;
    public final ManagedStreamApi stream;

    /**
     * probeConfig is not stored, and this constructor always sets mode 0, the close action.
     */
    public ConnectionProbe(ManagedStreamApi sshChannel, ProbeConfig probeConfig) {
        this.mode = (byte) 0;
        this.stream = sshChannel;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        byte mode = this.mode;
        ManagedStreamApi channel = this.stream;
        switch (mode) {
            case 0:
                // Close errors are swallowed, so the caller always gets Unit.
                try {
                    ((SshChannel) channel).close();
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            case 1:
                return Boolean.valueOf(((SshChannel) channel).isOpen());
            case 2:
                return Boolean.valueOf(!((SshChannel) channel).isOpen());
            default:
                // Value of a completed successful acknowledgement, otherwise -1
                SshChannel sshChannel3 = (SshChannel) channel;
                Connectable connectable = sshChannel3.ackWaiter;
                // Does not wait: an acknowledgement still pending yields -1 at once.
                if (!connectable.isCompleted()) {
                    return -1;
                }
                try {
                    Object completed = connectable.getCompleted();
                    // A failed result counts as no value, so it also yields -1.
                    if (completed instanceof Failure) {
                        completed = null;
                    }
                    ReadOutcome readOutcome = (ReadOutcome) completed;
                    // Only a ReadSuccess gives a number, its value narrowed to int, and every
                    // other outcome gives -1.
                    return readOutcome instanceof ReadSuccess ? Integer.valueOf((int) ((ReadSuccess) readOutcome).value) : -1;
                } catch (Throwable th) {
                    Object failure = new Failure(th);
                    if (failure instanceof Failure) {
                        failure = null;
                    }
                    ReadOutcome readOutcome2 = (ReadOutcome) failure;
                    return readOutcome2 instanceof ReadSuccess ? Integer.valueOf((int) ((ReadSuccess) readOutcome2).value) : -1;
                }
        }
    }

    public ConnectionProbe(ManagedStreamApi sshChannel, byte mode) {
        this.mode = mode;
        this.stream = sshChannel;
    }
}
