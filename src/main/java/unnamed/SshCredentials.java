package unnamed;

/**
 * The Cloudflare Access the connection form's Save hands on beside the built profile (ConnectionTask,
 * when Cloudflare Access is on for an SSH profile), as the proxy section's fields held it at the tap:
 * the token's expiry (Unix seconds) as port, the published hostname as host, the jump destination as
 * username, the Access token as password and the team domain as keyPath.
 */
public final class SshCredentials {
    public final long port;
    public final String host;
    public final String username;
    public final String password;
    public final String keyPath;

    public SshCredentials(long port, String host, String username, String password, String keyPath) {
        this.port = port;
        this.host = host;
        this.username = username;
        this.password = password;
        this.keyPath = keyPath;
    }
}
