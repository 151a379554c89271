package unnamed;

/** What an AEAD cipher seals one packet into: the ciphertext and its 16-byte tag. */
public final class CipherResult {
    public final byte[] ciphertext;
    public final byte[] tag;

    public CipherResult(byte[] ciphertext, byte[] tag) {
        this.ciphertext = ciphertext;
        this.tag = tag;
    }
}
