/*
 * Holds the raw key data, an optional certificate, a label and a flag for a security-key
 * credential. Identity rests on the two byte arrays alone, compared and hashed by content rather
 * than by reference. toString prints the array contents along with the other fields.
 */
package unnamed;

import java.util.Arrays;

public final class FidoKeyData implements WipeableData {
    public final byte[] skKeyData;
    public final byte[] certBytes;
    public final String keyLabel;
    public final boolean anyOf;

    public FidoKeyData(byte[] bArr, byte[] bArr2, String str, boolean z) {
        // Only the key data is null-checked; certBytes and keyLabel may be null.
        bArr.getClass();
        this.skKeyData = bArr;
        this.certBytes = bArr2;
        this.keyLabel = str;
        this.anyOf = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FidoKeyData)) {
            return false;
        }
        FidoKeyData fidoKeyData = (FidoKeyData) obj;
        // keyLabel and anyOf take no part in equality or hashing. Two keys with the same bytes but
        // different labels are therefore equal.
        if (Arrays.equals(this.skKeyData, fidoKeyData.skKeyData)) {
            byte[] bArr = this.certBytes;
            byte[] bArr2 = fidoKeyData.certBytes;
            // A null certificate matches only another null certificate. Otherwise the contents
            // must match.
            if (bArr != null ? Arrays.equals(bArr, bArr2) : bArr2 == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Arrays.hashCode(this.skKeyData) * 31;
        byte[] bArr = this.certBytes;
        return iHashCode + (bArr != null ? Arrays.hashCode(bArr) : 0);
    }

    @Override
    public final String toString() {
        return Concat.start("FidoKey(skKeyData=", Arrays.toString(this.skKeyData), ", certBytes=", Arrays.toString(this.certBytes), ", keyLabel=").append(this.keyLabel).append(", anyOf=").append(this.anyOf).append(")").toString();
    }
}
