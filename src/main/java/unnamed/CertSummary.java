/*
 * Immutable summary of one certificate: a source mode, subject and issuer names, CA and leaf
 * SHA-256 fingerprint strings, and the leaf expiry time in milliseconds. Equality, hashing and the
 * text form all use the same six fields in the same order.
 */
package unnamed;

public final class CertSummary {
    public final CertSource mode;
    public final String subjectDn;
    public final String issuerDn;
    public final String caSha256Fingerprint;
    public final String leafSha256Fingerprint;
    public final long leafNotAfterMillis;

    /**
     * Nothing is checked for null here, but equals and hashCode call methods on every string and
     * on the mode, so null arguments would throw later.
     */
    public CertSummary(CertSource mode, String subjectDn, String issuerDn, String caSha256Fingerprint, String leafSha256Fingerprint, long leafNotAfterMillis) {
        this.mode = mode;
        this.subjectDn = subjectDn;
        this.issuerDn = issuerDn;
        this.caSha256Fingerprint = caSha256Fingerprint;
        this.leafSha256Fingerprint = leafSha256Fingerprint;
        this.leafNotAfterMillis = leafNotAfterMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CertSummary)) {
            return false;
        }
        CertSummary certSummary = (CertSummary) obj;
        // The mode is compared by identity with ==, and the four strings are compared by content.
        return this.mode == certSummary.mode && this.subjectDn.equals(certSummary.subjectDn) && this.issuerDn.equals(certSummary.issuerDn) && this.caSha256Fingerprint.equals(certSummary.caSha256Fingerprint) && this.leafSha256Fingerprint.equals(certSummary.leafSha256Fingerprint) && this.leafNotAfterMillis == certSummary.leafNotAfterMillis;
    }

    @Override
    public final int hashCode() {
        // Starts from the mode's hash times 31. It folds in the subject, issuer, CA and leaf
        // fingerprints, in that order, through HashCombiner.mixString with factor 31, then adds
        // the expiry's Long.hashCode, so records that are equal get the same hash.
        return Long.hashCode(this.leafNotAfterMillis) + HashCombiner.mixString(HashCombiner.mixString(HashCombiner.mixString(HashCombiner.mixString(this.mode.hashCode() * 31, 31, this.subjectDn), 31, this.issuerDn), 31, this.caSha256Fingerprint), 31, this.leafSha256Fingerprint);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CertSummary(mode=");
        sb.append(this.mode);
        sb.append(", subjectDn=");
        sb.append(this.subjectDn);
        sb.append(", issuerDn=");
        sb.append(this.issuerDn);
        sb.append(", caSha256Fingerprint=");
        sb.append(this.caSha256Fingerprint);
        sb.append(", leafSha256Fingerprint=");
        sb.append(this.leafSha256Fingerprint);
        sb.append(", leafNotAfterMillis=");
        sb.append(this.leafNotAfterMillis);
        sb.append(")");
        return sb.toString();
    }
}
