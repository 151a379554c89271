package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.pqc.crypto.ntruprime.SNTRUPrimeKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.ntruprime.SNTRUPrimeKeyPairGenerator;
import org.bouncycastle.pqc.crypto.ntruprime.SNTRUPrimeParameters;
import org.bouncycastle.pqc.crypto.ntruprime.SNTRUPrimePrivateKeyParameters;
import org.bouncycastle.pqc.crypto.ntruprime.SNTRUPrimePublicKeyParameters;

/** Streamlined NTRU Prime 761 (BouncyCastle's SNTRUPrime). */
public final class Sntrup761 {
    private Sntrup761() {
    }

    public static SntrupKeyPair generateKeyPair() {
        SNTRUPrimeKeyPairGenerator generator = new SNTRUPrimeKeyPairGenerator();
        generator.init(new SNTRUPrimeKeyGenerationParameters(new SecureRandom(), SNTRUPrimeParameters.sntrup761));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        SNTRUPrimePrivateKeyParameters secret = (SNTRUPrimePrivateKeyParameters) pair.getPrivate();
        return new SntrupKeyPair(((SNTRUPrimePublicKeyParameters) pair.getPublic()).getEncoded(),
                new SntrupPrivateKey(secret.getF(), secret.getGinv(), secret.getPk(), secret.getRho(), secret.getHash()));
    }
}
