package unnamed;

/**
 * The SSH sign-in the connection form's Save hands on beside the built profile (ConnectionTask, when
 * the form's SSH switch is on for an SSH profile): the port, host, user, password and key path the
 * form's fields held at the tap.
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
