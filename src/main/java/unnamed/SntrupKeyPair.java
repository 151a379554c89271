package unnamed;

import org.bouncycastle.pqc.crypto.ntruprime.SNTRUPrimeKEMExtractor;
import org.bouncycastle.pqc.crypto.ntruprime.SNTRUPrimeParameters;
import org.bouncycastle.pqc.crypto.ntruprime.SNTRUPrimePrivateKeyParameters;

/** An sntrup761 key pair: publicKey is the encoded public key, privateKey a {@link SntrupPrivateKey}. */
public final class SntrupKeyPair {
    public Object publicKey;
    public Object privateKey;

    public SntrupKeyPair(byte[] publicKey, SntrupPrivateKey privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    /** The 32-byte shared secret the server encapsulated in ciphertext. */
    public byte[] decapsulate(byte[] ciphertext) {
        SntrupPrivateKey key = (SntrupPrivateKey) this.privateKey;
        SNTRUPrimePrivateKeyParameters params = new SNTRUPrimePrivateKeyParameters(SNTRUPrimeParameters.sntrup761,
                key.first, key.second, key.third, key.fourth, key.fifth);
        return new SNTRUPrimeKEMExtractor(params).extractSecret(ciphertext);
    }
}
