package unnamed;

import org.bouncycastle.crypto.Digest;

/** A SHA-3 hash fed in steps: absorber().absorb(bytes), updateByte(b), then finish(). */
public abstract class HashEngine {
    protected final Digest digest;

    protected HashEngine(Digest digest) {
        this.digest = digest;
    }

    public HashEngine absorber() {
        return this;
    }

    public void absorb(byte[] bytes) {
        digest.update(bytes, 0, bytes.length);
    }

    public void updateByte(byte b) {
        digest.update(b);
    }

    public byte[] finish() {
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }

    /** The hash of bytes alone. */
    public byte[] digest(byte[] bytes) {
        absorb(bytes);
        return finish();
    }
}
