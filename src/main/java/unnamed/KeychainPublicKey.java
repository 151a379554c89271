/*
 * Value object that pairs an algorithm name with a key blob and compares by content. equals needs
 * the same algorithm string and byte-for-byte equal blobs, and hashCode combines the same two
 * parts, so equal keys hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class KeychainPublicKey {
    public final String algorithm;
    public final byte[] blob;

    public KeychainPublicKey(String str, byte[] bArr) {
        // Throws NullPointerException on a null algorithm. The blob array is kept as passed, so
        // later writes to it change equality and hash.
        str.getClass();
        this.algorithm = str;
        this.blob = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof KeychainPublicKey)) {
                return false;
            }
            KeychainPublicKey keychainPublicKey = (KeychainPublicKey) obj;
            if (!Objects2.areEqual(this.algorithm, keychainPublicKey.algorithm) || !Arrays.equals(this.blob, keychainPublicKey.blob)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.blob) + (this.algorithm.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OpenKeychainPublicKey(algorithm=" + this.algorithm + ", blob=" + Arrays.toString(this.blob) + ")";
    }
}
