package unnamed;

/**
 * Where a connection request leads: a saved profile or a new connection. Posted on the
 * {@link UiBus} as a {@link TerminalEvent} ({@link ConnectionListLoader}).
 */
public abstract class ConnectionTarget extends TerminalEvent {
}
