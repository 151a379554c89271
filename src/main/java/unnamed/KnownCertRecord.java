package unnamed;

/** One row of known_tls_certs: the SHA-256 pin first seen for a host and port. */
public final class KnownCertRecord {
    public final int port;
    public final long id;
    public final long firstSeen;
    public final String hostname;
    public final String sha256;

    public KnownCertRecord(int port, long id, long firstSeen, String hostname, String sha256) {
        this.port = port;
        this.id = id;
        this.firstSeen = firstSeen;
        this.hostname = hostname;
        this.sha256 = sha256;
    }

    /** The pinned value (the certificate's SHA-256), as the pin store reads it. */
    public String getValue() {
        return sha256;
    }
}
