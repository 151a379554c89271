package unnamed;

import java.security.SecureRandom;

/** The randomness ML-KEM key generation draws its seeds from. */
public final class KemRandom {
    public final SecureRandom random;

    public KemRandom(SecureRandom random) {
        this.random = random;
    }
}
