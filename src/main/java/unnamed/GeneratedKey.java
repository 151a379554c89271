/*
 * Holds one generated key: its type, private key bytes, OpenSSH public key text and SHA-256
 * fingerprint text. Two keys are equal when their type, private byte contents and public key text
 * match, and the fingerprint is ignored. The hash uses only the private bytes, so equal keys
 * always hash alike, and toString hides those bytes.
 */
package unnamed;

import java.util.Arrays;

public final class GeneratedKey {
    public final KeyType type;
    public final byte[] privateKeyBytes;
    public final String publicKeyOpenSsh;
    public final String fingerprintSha256;

    public GeneratedKey(KeyType type, byte[] privateKeyBytes, String publicKeyOpenSsh, String fingerprintSha256) {

        this.type = type;
        // The array is kept as passed, so later changes by the caller alter equals and hashCode.
        this.privateKeyBytes = privateKeyBytes;
        this.publicKeyOpenSsh = publicKeyOpenSsh;
        this.fingerprintSha256 = fingerprintSha256;
    }

    @Override
    public boolean equals(Object obj) {

        return this == obj || (obj instanceof GeneratedKey && ((GeneratedKey) obj).type == this.type && Arrays.equals(this.privateKeyBytes, ((GeneratedKey) obj).privateKeyBytes) && this.publicKeyOpenSsh.equals(((GeneratedKey) obj).publicKeyOpenSsh));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.privateKeyBytes);
    }

    @Override
    public String toString() {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("GeneratedKey(type=");
        sBuilder.append(this.type);
        sBuilder.append(", privateKeyBytes=");
        sBuilder.append("<hidden>");
        sBuilder.append(", publicKeyOpenSsh=");
        sBuilder.append(this.publicKeyOpenSsh);
        sBuilder.append(", fingerprintSha256=");
        sBuilder.append(this.fingerprintSha256);
        sBuilder.append(")");
        return sBuilder.toString();
    }
}
