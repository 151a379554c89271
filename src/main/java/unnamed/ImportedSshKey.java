/*
 * Immutable value holding an imported SSH key: its type name, the private key bytes, the OpenSSH
 * public key text, a SHA-256 fingerprint string, and whether the key was encrypted. equals,
 * hashCode and toString all cover the same five fields, and equals compares the byte array by
 * content rather than by reference.
 */
package unnamed;

import java.util.Arrays;

public final class ImportedSshKey {
    public final String keyType;
    /**
     * The constructor stores the caller's array, not a copy, so later writes to that array change
     * what equals and hashCode see.
     */
    public final byte[] privateKeyBytes;
    public final String publicKeyOpenSsh;
    public final String fingerprintSha256;
    public final boolean encrypted;

    public ImportedSshKey(String keyType, byte[] privateKeyBytes, String publicKeyOpenSsh, String fingerprintSha256, boolean encrypted) {
        this.keyType = keyType;
        this.privateKeyBytes = privateKeyBytes;
        this.publicKeyOpenSsh = publicKeyOpenSsh;
        this.fingerprintSha256 = fingerprintSha256;
        this.encrypted = encrypted;
    }

    @Override
    public final boolean equals(Object other) {
        // keyType, publicKeyOpenSsh and fingerprintSha256 are dereferenced directly here and in
        // hashCode, so they must be non-null.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImportedSshKey)) {
            return false;
        }
        ImportedSshKey importedSshKey = (ImportedSshKey) other;
        return this.keyType.equals(importedSshKey.keyType)
                && Arrays.equals(this.privateKeyBytes, importedSshKey.privateKeyBytes)
                && this.publicKeyOpenSsh.equals(importedSshKey.publicKeyOpenSsh)
                && this.fingerprintSha256.equals(importedSshKey.fingerprintSha256)
                && this.encrypted == importedSshKey.encrypted;
    }

    @Override
    public final int hashCode() {
        // Chains the four object fields with factor 31 through the helpers and adds the encrypted
        // flag's hash last, so it covers the same fields that equals compares.
        return Boolean.hashCode(this.encrypted)
                + HashUtils.combine(
                        HashUtils.combine(
                                ColumnMapHelper.hashWithArray(this.keyType.hashCode() * 31, 31, this.privateKeyBytes),
                                31,
                                this.publicKeyOpenSsh),
                        31,
                        this.fingerprintSha256);
    }

    @Override
    public final String toString() {
        String arrayContentToString = Arrays.toString(this.privateKeyBytes);
        StringBuilder sb = new StringBuilder("ImportedKey(keyType=");
        sb.append(this.keyType);
        sb.append(", privateKeyBytes=");
        sb.append(arrayContentToString);
        sb.append(", publicKeyOpenSsh=");
        sb.append(this.publicKeyOpenSsh);
        sb.append(", fingerprintSha256=");
        sb.append(this.fingerprintSha256);
        sb.append(", isEncrypted=");
        return Strings.finish(sb, this.encrypted, ")");
    }
}
