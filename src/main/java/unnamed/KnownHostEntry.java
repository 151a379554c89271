/*
 * Identifies a host key by hostname, port, key type and Base64 public key, and derives a SHA256
 * fingerprint string from the decoded key bytes. Value equality and hashing cover all four fields.
 */
package unnamed;

import java.security.MessageDigest;
import kotlin.jvm.internal.Intrinsics;
import java.util.Base64;

/**
 * Known host entry
 */
public final class KnownHostEntry {

    public final String hostname;
    public final int port;
    public final String keyType;
    public final String publicKeyBase64;

    public KnownHostEntry(String hostname, int port, String keyType, String publicKeyBase64) {
        this.hostname = hostname;
        this.port = port;
        this.keyType = keyType;
        this.publicKeyBase64 = publicKeyBase64;
    }

    public String computeFingerprint() {
        try {
            // The digest covers the decoded key bytes, not the Base64 text; a 32-byte digest
            // encodes to 43 characters once padding is dropped, giving "SHA256:" plus 43
            // characters.
            byte[] keyBytes = Base64.getDecoder().decode(this.publicKeyBase64);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] hash = md.digest(keyBytes);
            return "SHA256:" + Base64.getEncoder().withoutPadding().encodeToString(hash);
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only satisfies the compiler, and Base64 or
            // digest errors reach the caller unwrapped.
            throw rethrow(th);
        }
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o instanceof KnownHostEntry)) {
            KnownHostEntry that = (KnownHostEntry) o;
            if (Intrinsics.areEqual(this.hostname, that.hostname) && this.port == that.port && Intrinsics.areEqual(this.keyType, that.keyType) && this.publicKeyBase64.equals(that.publicKeyBase64)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        int result = this.hostname.hashCode();
        // hostname, keyType and publicKeyBase64 are dereferenced directly, so hashCode needs all
        // three to be non-null.
        return ((((((result * 31) + this.port) * 31) + this.keyType.hashCode()) * 31) + this.publicKeyBase64.hashCode());
    }

    public String toString() {
        return "KnownHostEntry(hostname=" + this.hostname + ", port=" + this.port + ", keyType=" + this.keyType + ", publicKeyBase64=" + this.publicKeyBase64 + ")";
    }

    // Rethrows the throwable unwrapped, checked exceptions included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable is thrown as it is and
        // no value is ever returned.
        throw (T) thrown;
    }
}
