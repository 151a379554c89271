package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.agreement.ECDHBasicAgreement;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.util.BigIntegers;

/** ECDH on a NIST curve named as SSH names it (nistp256, nistp384, nistp521): uncompressed points, the x coordinate as the secret. */
public final class EcdhAgreement {
    private final ECDomainParameters domain;
    private ECPrivateKeyParameters privateKey;

    public EcdhAgreement(String curveName) {
        String name = "P-" + curveName.substring("nistp".length());
        this.domain = new ECDomainParameters(ECNamedCurveTable.getByName(name));
    }

    /** A new key pair; returns its public point, uncompressed (0x04 || x || y). */
    public byte[] generatePublicKey() {
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(domain, new SecureRandom()));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        privateKey = (ECPrivateKeyParameters) pair.getPrivate();
        return ((ECPublicKeyParameters) pair.getPublic()).getQ().getEncoded(false);
    }

    /** The shared point's x coordinate, as many bytes as the field has; the peer point must lie on the curve. */
    public byte[] deriveEcdhSecret(byte[] peerPoint) {
        if (privateKey == null) throw new ChannelException2("ECDH key not generated", null);
        ECPublicKeyParameters peer;
        try {
            peer = new ECPublicKeyParameters(domain.getCurve().decodePoint(peerPoint), domain);
        } catch (IllegalArgumentException e) {
            throw new ChannelException2("Invalid ECDH public key", e);
        }
        ECDHBasicAgreement agreement = new ECDHBasicAgreement();
        agreement.init(privateKey);
        BigInteger x = agreement.calculateAgreement(peer);
        return BigIntegers.asUnsignedByteArray(agreement.getFieldSize(), x);
    }

    public void reset() {
        privateKey = null;
    }
}
