package unnamed;

/** A gateway's server certificate as the tunnels screen offers it for acceptance: its SHA-256 in hex. */
public final class CertificateDetails {
    public final String sha256Hex;

    public CertificateDetails(String sha256Hex) {
        this.sha256Hex = sha256Hex;
    }
}
