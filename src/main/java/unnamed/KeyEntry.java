/*
 * Holds a labelled key: a required label and key bytes, plus an optional certificate and
 * passphrase. equals and hashCode compare every array by content. A null certificate or passphrase
 * equals only another null, so entries built from separate copies of the same data are equal.
 */
package unnamed;

import java.util.Arrays;

public final class KeyEntry {

    public final String label;

    public final byte[] keyBytes;

    public final byte[] certificateBytes;

    public final byte[] passphrase;

    /**
     * The getClass calls throw NullPointerException for a null label or key, so those two fields
     * are never null afterwards. The certificate and passphrase may be null, and no array is
     * copied.
     */
    public KeyEntry(String str, byte[] bArr, byte[] bArr2, byte[] bArr3) {
        str.getClass();
        bArr.getClass();
        this.label = str;
        this.keyBytes = bArr;
        this.certificateBytes = bArr2;
        this.passphrase = bArr3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyEntry)) {
            return false;
        }
        KeyEntry other = (KeyEntry) obj;
        if (!Objects2.areEqual(this.label, other.label) || !Arrays.equals(this.keyBytes, other.keyBytes)) {
            return false;
        }
        // A null certificate matches only a null one; two non-null certificates must match byte
        // for byte.
        byte[] bArr = other.certificateBytes;
        byte[] bArr2 = this.certificateBytes;
        if (bArr2 != null) {
            if (bArr == null) {
                return false;
            }
            if (!Arrays.equals(bArr2, bArr)) {
                return false;
            }
        } else if (bArr != null) {
            return false;
        }
        // The passphrase follows the same null-or-content rule as the certificate.
        byte[] bArr3 = other.passphrase;
        byte[] bArr4 = this.passphrase;
        if (bArr4 != null) {
            if (bArr3 == null) {
                return false;
            }
            if (!Arrays.equals(bArr4, bArr3)) {
                return false;
            }
        } else if (bArr3 != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Weights the label, key and certificate hashes by 31, 17 and 13 and adds the passphrase
        // hash. A null array counts as 0, so equal entries always give equal hashes.
        int hashCode = this.label.hashCode() * 31;
        int i = Arrays.hashCode(this.keyBytes) * 17 + hashCode;
        byte[] bArr2 = this.certificateBytes;
        int i2 = (bArr2 != null ? Arrays.hashCode(bArr2) : 0) * 13 + i;
        byte[] bArr3 = this.passphrase;
        return i2 + (bArr3 != null ? Arrays.hashCode(bArr3) : 0);
    }

    @Override
    public final String toString() {
        String str = this.label;
        String arrays = Arrays.toString(this.keyBytes);
        // Arrays.toString yields "null" for a missing certificate or passphrase.
        String arrays2 = Arrays.toString(this.certificateBytes);
        String arrays3 = Arrays.toString(this.passphrase);
        StringBuilder q = Concat.builderOf("KeyEntry(label=", str, ", keyBytes=", arrays, ", certificateBytes=");
        q.append(arrays2);
        q.append(", passphrase=");
        q.append(arrays3);
        q.append(")");
        return q.toString();
    }
}
