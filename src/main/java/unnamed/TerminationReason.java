package unnamed;

/**
 * Why a remote process ended; SignalMessage carries the signal, core-dump flag and message.
 */
public interface TerminationReason {
}
