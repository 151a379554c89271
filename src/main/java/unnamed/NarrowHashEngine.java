package unnamed;

import org.bouncycastle.crypto.digests.SHA3Digest;

/** SHA3-256, ML-KEM's H. */
public final class NarrowHashEngine extends HashEngine {
    public NarrowHashEngine() {
        super(new SHA3Digest(256));
    }
}
