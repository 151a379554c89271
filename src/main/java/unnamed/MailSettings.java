package unnamed;

/**
 * How one mail account is reached: the IMAP server, the SMTP server (host and port, as the
 * sender reads them), the sign-in, and an optional host that replaces the SMTP host when set
 * (a forwarded or loopback address), and whether the IMAP connection is made with implicit TLS.
 */
public final class MailSettings implements LoginParams {
    public final String imapHost;
    public final int imapPort;
    public final String host;
    public final int port;
    public final String username;
    public final String password;
    public final String hostOverride;
    public final String fromAddress;
    public final boolean implicitTls;

    /** Settings that name no TLS choice: implicit TLS on IMAP's TLS port 993 only. */
    public MailSettings(String imapHost, int imapPort, String host, int port, String username, String password,
            String hostOverride, String fromAddress) {
        this(imapHost, imapPort, host, port, username, password, hostOverride, fromAddress, imapPort == 993);
    }

    /** implicitTls: the profile's Implicit TLS, which decides the IMAP connection whatever the port. */
    public MailSettings(String imapHost, int imapPort, String host, int port, String username, String password,
            String hostOverride, String fromAddress, boolean implicitTls) {
        this.imapHost = imapHost;
        this.imapPort = imapPort;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.hostOverride = hostOverride;
        this.fromAddress = fromAddress;
        this.implicitTls = implicitTls;
    }
}
