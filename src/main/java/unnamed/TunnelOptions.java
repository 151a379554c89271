package unnamed;

/** The checked single-packet-authorization settings that parseTunnelOptions returns. */
public final class TunnelOptions {
    public final String host;
    public final boolean authEnabled;
    public final String user;
    public final boolean autoStart;
    public final String accessSpec;
    public final AllowMode allowMode;
    public final String caSha256Pin;
    public final int port;

    public TunnelOptions(String host, boolean authEnabled, String user, boolean autoStart, String accessSpec, AllowMode allowMode, String caSha256Pin, int port) {
        this.host = host;
        this.authEnabled = authEnabled;
        this.user = user;
        this.autoStart = autoStart;
        this.accessSpec = accessSpec;
        this.allowMode = allowMode;
        this.caSha256Pin = caSha256Pin;
        this.port = port;
    }
}
