package unnamed;

/**
 * What a watchdog stream (SftpInputStream's second mode) holds for its timeout task; the stream
 * only keeps it.
 */
public interface WatchdogState {
}
