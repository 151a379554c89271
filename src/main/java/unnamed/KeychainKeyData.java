package unnamed;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class KeychainKeyData {

    public static final byte[] keyHeaderBytes;

    public final String algorithm;

    public final String description;

    public final String keyId;

    public final byte[] publicKeyBlob;

    public final String providerPackage;

    static {
        byte[] bytes = "HAVEN_OKC\u0000".getBytes(Charsets.UTF_8);
        bytes.getClass();
        keyHeaderBytes = bytes;
    }

    public KeychainKeyData(String providerPackage, String keyId, String algorithm, String description, byte[] publicKeyBlob) {
        algorithm.getClass();
        this.providerPackage = providerPackage;
        this.keyId = keyId;
        this.algorithm = algorithm;
        this.publicKeyBlob = publicKeyBlob;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeychainKeyData)) {
            return false;
        }
        KeychainKeyData keychainKeyData = (KeychainKeyData) obj;
        return this.providerPackage.equals(keychainKeyData.providerPackage) && this.keyId.equals(keychainKeyData.keyId) && Intrinsics.areEqual(this.algorithm, keychainKeyData.algorithm) && Arrays.equals(this.publicKeyBlob, keychainKeyData.publicKeyBlob) && this.description.equals(keychainKeyData.description);
    }

    @Override
    public final int hashCode() {
        return this.description.hashCode() + StringFormatter.hashBytes(HashUtils.hashString(HashUtils.hashString(this.providerPackage.hashCode() * 31, 31, this.keyId), 31, this.algorithm), 31, this.publicKeyBlob);
    }

    @Override
    public final String toString() {
        String blobText = Arrays.toString(this.publicKeyBlob);
        StringBuilder sb = Concat.start("OpenKeychainKeyData(providerPackage=", this.providerPackage, ", keyId=", this.keyId, ", algorithm=");
        Concat.appendAll(sb, this.algorithm, ", publicKeyBlob=", blobText, ", description=");
        return HashUtils.appendClosing(sb, this.description, ")");
    }
}
