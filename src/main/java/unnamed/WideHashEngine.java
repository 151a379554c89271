package unnamed;

import org.bouncycastle.crypto.digests.SHA3Digest;

/** SHA3-512, ML-KEM's G. */
public final class WideHashEngine extends HashEngine {
    public WideHashEngine() {
        super(new SHA3Digest(512));
    }
}
