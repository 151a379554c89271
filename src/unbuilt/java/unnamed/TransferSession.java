/*
 * Mutable transfer record: the current TransferState plus paused and cancelled flags.
 */
package unnamed;

public final class TransferSession extends DelayKt2 {
    public TransferState state;
    public boolean paused;
    public boolean cancelled;
}
