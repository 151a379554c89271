/*
 * Holds the material for one private key: the encoded key, an optional passphrase and an optional
 * certificate. Equality and hashing go by array contents, not identity. Both treat a null
 * certificate the same as an empty one, so they stay consistent.
 */
package unnamed;

import java.util.Arrays;

public final class PrivateKeyData implements WipeableData {
    public final byte[] keyBytes;
    public final char[] passphrase;
    public final byte[] certificateBytes;

    public PrivateKeyData(byte[] keyBytes, char[] passphrase, byte[] certificateBytes) {
        // The key bytes are required, and a null array throws here. The passphrase and certificate
        // may be null.
        keyBytes.getClass();
        this.keyBytes = keyBytes;
        this.passphrase = passphrase;
        this.certificateBytes = certificateBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivateKeyData)) {
            return false;
        }
        PrivateKeyData other = (PrivateKeyData) obj;
        // Arrays.equals counts two nulls as equal, so a null passphrase matches only another null.
        if (!Arrays.equals(this.keyBytes, other.keyBytes) || !Arrays.equals(this.passphrase, other.passphrase)) {
            return false;
        }
        byte[] otherCertificate = other.certificateBytes;
        byte[] certificate = this.certificateBytes;
        // A missing certificate on either side counts as an empty one
        if (certificate != null) {
            // Example: a certificate {1} against a null one is compared with an empty array, so
            // the check fails.
            return Arrays.equals(certificate, otherCertificate == null ? new byte[0] : otherCertificate);
        }
        // Example: null against new byte[0] counts as equal.
        return otherCertificate == null || otherCertificate.length == 0;
    }

    @Override
    public final int hashCode() {
        // Equals key*31 + passphrase*17 + certificate. A null key or passphrase contributes 0; a null
        // certificate hashes as an empty one.
        int hash = (Arrays.hashCode(this.keyBytes) * 31) + (Arrays.hashCode(this.passphrase) * 17);
        byte[] certificate = this.certificateBytes;
        return hash + Arrays.hashCode(certificate != null ? certificate : new byte[0]);
    }

    @Override
    public final String toString() {
        // Arrays.toString lists each array's elements, or prints null for a null array.
        String string = Arrays.toString(this.keyBytes);
        String string2 = Arrays.toString(this.passphrase);
        String string3 = Arrays.toString(this.certificateBytes);
        return HashCombiner.appendAndBuild(StringConcat.builderOf("PrivateKey(keyBytes=", string, ", passphrase=", string2, ", certificateBytes="), string3, ")");
    }
}
