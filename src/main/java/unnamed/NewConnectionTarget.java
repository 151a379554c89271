package unnamed;

/**
 * A connection request that no single saved profile fits: the fields of a new connection.
 */
public final class NewConnectionTarget extends ConnectionTarget {
    public final String host;
    public final String username;
    public final Integer port;
    public final String transport;
    public final String session;

    public NewConnectionTarget(String host, String username, Integer port, String transport, String session) {
        this.host = host;
        this.username = username;
        this.port = port;
        this.transport = transport;
        this.session = session;
    }
}
