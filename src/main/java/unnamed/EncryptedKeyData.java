package unnamed;

/**
 * An EncryptedPrivateKeyInfo: the PBES2 parameters and the encrypted PKCS#8 bytes.
 */
public final class EncryptedKeyData {
    public final AesParams params;
    public final byte[] encrypted;

    public EncryptedKeyData(AesParams params, byte[] encrypted) {
        this.params = params;
        this.encrypted = encrypted;
    }
}
