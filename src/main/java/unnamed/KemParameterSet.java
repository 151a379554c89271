package unnamed;

import org.bouncycastle.pqc.crypto.mlkem.MLKEMParameters;

/** The ML-KEM parameter sets the hybrid key exchanges use. */
public final class KemParameterSet extends KemAlgorithm {
    public static final KemParameterSet ML_KEM_768 = new KemParameterSet("ML-KEM-768", MLKEMParameters.ml_kem_768, 1184, 1088);
    public static final KemParameterSet ML_KEM_1024 = new KemParameterSet("ML-KEM-1024", MLKEMParameters.ml_kem_1024, 1568, 1568);

    private KemParameterSet(String name, MLKEMParameters mlkem, int publicKeyLength, int cipherTextLength) {
        super(name, mlkem, publicKeyLength, cipherTextLength);
    }
}
