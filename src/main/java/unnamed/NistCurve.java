/*
 * Pairs each supported NIST curve with an ML-KEM parameter set, its curve name string, a key size
 * and a hash algorithm name.
 */
package unnamed;

public enum NistCurve {
    NISTP256(KemParameterSet.ML_KEM_768, "nistp256", 32, "SHA-256"),
    NISTP384(KemParameterSet.ML_KEM_1024, "nistp384", 48, "SHA-384");

    public final KemParameterSet kemAlgorithm;
    public final String curveName;
    public final byte keySize;
    public final String hashAlgorithm;

    NistCurve(KemParameterSet kemParameterSet, String str, int i, String str2) {
        this.kemAlgorithm = kemParameterSet;
        this.curveName = str;
        // The sizes 32 and 48 both fit in a byte.
        this.keySize = (byte) i;
        this.hashAlgorithm = str2;
    }
}
