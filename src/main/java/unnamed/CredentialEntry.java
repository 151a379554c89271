/*
 * Immutable value record for one credential: an id byte array, a public key, an optional user id,
 * user name, display name and credential count. equals and hashCode compare the byte arrays by
 * content through Arrays, so two entries built from separate but identical arrays are equal and
 * hash alike. toString prints the arrays' contents rather than their identities.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class CredentialEntry {
    public final byte[] credentialId;
    /**
     * Must be non-null, since equals and hashCode call its methods directly; the byte arrays go
     * through Arrays, which accepts null.
     */
    public final Coroutines publicKey;
    public final Integer totalCredentials;
    public final String userDisplayName;
    public final byte[] userId;
    public final String userName;

    public CredentialEntry(byte[] bArr, Coroutines coroutines, byte[] bArr2, String str, String str2, Integer num) {
        this.credentialId = bArr;
        this.publicKey = coroutines;
        this.userId = bArr2;
        this.userName = str;
        this.userDisplayName = str2;
        this.totalCredentials = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CredentialEntry) {
            CredentialEntry credentialEntry = (CredentialEntry) obj;
            // Byte arrays are compared element by element, so equal bytes held in different arrays
            // still match; the nullable fields go through Intrinsics.areEqual, which treats two
            // nulls as equal.
            if (Arrays.equals(this.credentialId, credentialEntry.credentialId) && this.publicKey.equals(credentialEntry.publicKey) && Arrays.equals(this.userId, credentialEntry.userId) && Intrinsics.areEqual(this.userName, credentialEntry.userName) && Intrinsics.areEqual(this.userDisplayName, credentialEntry.userDisplayName) && Intrinsics.areEqual(this.totalCredentials, credentialEntry.totalCredentials)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        byte[] userId = this.userId;
        // Each field folds in as h = h*31 + fieldHash in the order credentialId, publicKey,
        // userId, userName, userDisplayName, totalCredentials, with a null field counting as 0.
        int iHashCode = (((this.publicKey.hashCode() + (Arrays.hashCode(this.credentialId) * 31)) * 31) + (userId == null ? 0 : Arrays.hashCode(userId))) * 31;
        String str = this.userName;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.userDisplayName;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.totalCredentials;
        return iHashCode3 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString renders contents such as [1, 2], or the text null for a null array.
        String strArrayToString = Arrays.toString(this.credentialId);
        String userIdText = Arrays.toString(this.userId);
        StringBuilder sb = new StringBuilder("CredentialEntry(credentialId=");
        sb.append(strArrayToString);
        sb.append(", publicKey=");
        sb.append(this.publicKey);
        sb.append(", userId=");
        StringConcat.appendTo(sb, userIdText, ", userName=", this.userName, ", userDisplayName=");
        sb.append(this.userDisplayName);
        sb.append(", totalCredentials=");
        sb.append(this.totalCredentials);
        sb.append(")");
        return sb.toString();
    }
}
