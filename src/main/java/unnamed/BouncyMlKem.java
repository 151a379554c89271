package unnamed;

import java.security.SecureRandom;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMExtractor;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMKeyPairGenerator;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMParameters;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.mlkem.MLKEMPublicKeyParameters;

/** ML-KEM (FIPS 203) on BouncyCastle: encapsulation keys and expanded decapsulation keys as raw bytes. */
public final class BouncyMlKem implements KeyExchanger {
    private final MLKEMParameters parameters;

    public BouncyMlKem(MLKEMParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public AgreementKeyPair generateKeyPair() {
        MLKEMKeyPairGenerator generator = new MLKEMKeyPairGenerator();
        generator.init(new MLKEMKeyGenerationParameters(new SecureRandom(), parameters));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        MLKEMPrivateKeyParameters secret = ((MLKEMPrivateKeyParameters) pair.getPrivate())
                .getParametersWithFormat(MLKEMPrivateKeyParameters.EXPANDED_KEY);
        return new AgreementKeyPair(((MLKEMPublicKeyParameters) pair.getPublic()).getEncoded(), secret.getEncoded());
    }

    /** The 32-byte shared secret that ciphertext carries for localKey. */
    @Override
    public byte[] deriveSecret(byte[] localKey, byte[] ciphertext) {
        if (ciphertext.length != parameters.getEncapsulationLength()) {
            throw new ChannelException2("Invalid " + parameters.getName() + " ciphertext length: " + ciphertext.length, null);
        }
        return new MLKEMExtractor(new MLKEMPrivateKeyParameters(parameters, localKey)).extractSecret(ciphertext);
    }
}
