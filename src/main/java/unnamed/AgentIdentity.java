/*
 * Holds one identity record: a required label and key bytes, plus optional passphrase,
 * security-key data, hardware alias, OpenSSH public-key text and certificate bytes. equals
 * compares byte arrays by content and treats a null array like an empty one, and hashCode is built
 * to agree with that rule. A second constructor takes a bit mask that nulls selected optional
 * arguments before it delegates to the main one.
 */
package unnamed;

import java.util.Arrays;

public final class AgentIdentity {
    public final String label;
    public final byte[] keyBytes;
    public final byte[] passphrase;
    public final byte[] skKeyData;
    public final String hardwareAlias;
    public final String hardwarePublicKeyOpenSsh;
    public final byte[] certBytes;

    /**
     * getClass() on label and keyBytes throws NullPointerException when either is null, and the
     * other five arguments may be null. The arrays are kept as the references passed in, so later
     * changes the caller makes to them show through here.
     */
    public AgentIdentity(String label, byte[] keyBytes, byte[] passphrase, byte[] skKeyData, String hardwareAlias, String hardwarePublicKeyOpenSsh, byte[] certBytes) {
        label.getClass();
        keyBytes.getClass();
        this.label = label;
        this.keyBytes = keyBytes;
        this.passphrase = passphrase;
        this.skKeyData = skKeyData;
        this.hardwareAlias = hardwareAlias;
        this.hardwarePublicKeyOpenSsh = hardwarePublicKeyOpenSsh;
        this.certBytes = certBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentIdentity)) {
            return false;
        }
        AgentIdentity agentIdentity = (AgentIdentity) obj;
        // keyBytes is compared by content with no null-to-empty widening, and the constructor
        // already guarantees it is non-null on both sides.
        if (!Objects2.areEqual(this.label, agentIdentity.label) || !Arrays.equals(this.keyBytes, agentIdentity.keyBytes)) {
            return false;
        }
        // A missing array counts as equal to an empty one.
        byte[] bArr = this.passphrase;
        if (bArr == null) {
            bArr = new byte[0];
        }
        byte[] bArr2 = agentIdentity.passphrase;
        if (bArr2 == null) {
            bArr2 = new byte[0];
        }
        if (!Arrays.equals(bArr, bArr2)) {
            return false;
        }
        byte[] bArr3 = this.skKeyData;
        if (bArr3 == null) {
            bArr3 = new byte[0];
        }
        byte[] bArr4 = agentIdentity.skKeyData;
        byte[] bArr5 = bArr4 != null ? bArr4 : new byte[0];
        if (!Arrays.equals(bArr3, bArr5) || !Objects2.areEqual(this.hardwareAlias, agentIdentity.hardwareAlias) || !Objects2.areEqual(this.hardwarePublicKeyOpenSsh, agentIdentity.hardwarePublicKeyOpenSsh)) {
            return false;
        }
        byte[] bArr6 = this.certBytes;
        if (bArr6 == null) {
            bArr6 = new byte[0];
        }
        byte[] bArr7 = agentIdentity.certBytes;
        return Arrays.equals(bArr6, bArr7 != null ? bArr7 : new byte[0]);
    }

    @Override
    public final int hashCode() {
        int iHashCode = StringFormatter.hashBytes(this.label.hashCode() * 31, 31, this.keyBytes);
        byte[] bArr = this.passphrase;
        // A null or empty array adds 0. The length test matters because Arrays.hashCode of an
        // empty array is 1. Without it, a null passphrase and an empty one, which equals treats as
        // equal, would hash to 0 and 1.
        int iHashCode2 = (iHashCode + (bArr != null && bArr.length > 0 ? Arrays.hashCode(bArr) : 0)) * 31;
        byte[] bArr2 = this.skKeyData;
        int iHashCode3 = (iHashCode2 + (bArr2 != null && bArr2.length > 0 ? Arrays.hashCode(bArr2) : 0)) * 31;
        String str = this.hardwareAlias;
        int iHashCode4 = (iHashCode3 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.hardwarePublicKeyOpenSsh;
        int iHashCode5 = (iHashCode4 + (str2 != null ? str2.hashCode() : 0)) * 31;
        byte[] bArr3 = this.certBytes;
        return iHashCode5 + (bArr3 != null && bArr3.length > 0 ? Arrays.hashCode(bArr3) : 0);
    }

    @Override
    public final String toString() {
        String strO = Arrays.toString(this.keyBytes);
        String strO2 = Arrays.toString(this.passphrase);
        String strO3 = Arrays.toString(this.skKeyData);
        String strO4 = Arrays.toString(this.certBytes);
        StringBuilder sbQ = Concat.startBuilder("AgentIdentity(label=", this.label, ", keyBytes=", strO, ", passphrase=");
        Concat.appendAll(sbQ, strO2, ", skKeyData=", strO3, ", hardwareAlias=");
        Concat.appendAll(sbQ, this.hardwareAlias, ", hardwarePublicKeyOpenSsh=", this.hardwarePublicKeyOpenSsh, ", certBytes=");
        return HashUtils.appendClose(sbQ, strO4, ")");
    }

    public AgentIdentity(String str, byte[] bArr, byte[] bArr2, byte[] bArr3, String str2, String str3, byte[] bArr4, int i4) {
        // Bits of i4 choose which optional arguments become null: 4 for passphrase, 8 for
        // skKeyData, 16 for hardwareAlias and 32 for hardwarePublicKeyOpenSsh. For example, i4 =
        // 12 nulls passphrase and skKeyData and keeps the rest, and certBytes is passed on
        // whatever the mask holds.
        this(str, bArr, (i4 & 4) != 0 ? null : bArr2, (i4 & 8) != 0 ? null : bArr3, (i4 & 16) != 0 ? null : str2, (i4 & 32) != 0 ? null : str3, bArr4);
    }
}
