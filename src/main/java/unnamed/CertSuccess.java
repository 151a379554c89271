/*
 * Successful certificate result that wraps raw bytes. Equality, hash and text all go by array
 * content rather than array identity, so two results holding equal bytes compare and hash the
 * same.
 */
package unnamed;

import java.util.Arrays;

public final class CertSuccess implements CertResult {
    public final byte[] certBytes;

    public CertSuccess(byte[] certBytes) {
        this.certBytes = certBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CertSuccess) {
            byte[] other = ((CertSuccess) o).certBytes;
            if (Arrays.equals(this.certBytes, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.certBytes);
    }

    @Override
    public String toString() {
        return StringFormat.concat3("Success(certBytes=", Arrays.toString(this.certBytes), ")");
    }
}
