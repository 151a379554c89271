package unnamed;

/**
 * Where a connection request leads: a saved profile or a new connection.
 */
public abstract class ConnectionTarget {
}
