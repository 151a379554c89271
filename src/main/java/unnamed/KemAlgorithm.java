package unnamed;

import org.bouncycastle.pqc.crypto.mlkem.MLKEMParameters;

/** An ML-KEM parameter set (FIPS 203) with its key and ciphertext sizes; parameters is the set itself, as the hybrid exchanges read the sizes. */
public class KemAlgorithm {
    public final String name;
    public final MLKEMParameters mlkem;
    public final int mPublicKeyLength;
    public final int mCipherTextLength;
    public final KemAlgorithm parameters = this;

    protected KemAlgorithm(String name, MLKEMParameters mlkem, int publicKeyLength, int cipherTextLength) {
        this.name = name;
        this.mlkem = mlkem;
        this.mPublicKeyLength = publicKeyLength;
        this.mCipherTextLength = cipherTextLength;
    }

    @Override
    public String toString() {
        return name;
    }
}
