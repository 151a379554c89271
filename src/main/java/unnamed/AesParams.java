package unnamed;

/**
 * The PBES2 parameters of an encrypted PKCS#8 key: PBKDF2 salt and iteration count, and the
 * AES-256-CBC IV.
 */
public final class AesParams {
    public final byte[] salt;
    public final int iterations;
    public final byte[] iv;

    public AesParams(byte[] salt, int iterations, byte[] iv) {
        this.salt = salt;
        this.iterations = iterations;
        this.iv = iv;
    }
}
