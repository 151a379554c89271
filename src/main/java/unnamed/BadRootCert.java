package unnamed;

/** The authority's root certificate does not match; fingerprint is the one it presented. */
public final class BadRootCert implements CertFailure {
    public final String fingerprint;

    public BadRootCert(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof BadRootCert && fingerprint.equals(((BadRootCert) other).fingerprint);
    }

    @Override
    public int hashCode() {
        return fingerprint.hashCode();
    }

    @Override
    public String toString() {
        return "BadRootCert(fingerprint=" + fingerprint + ")";
    }
}
