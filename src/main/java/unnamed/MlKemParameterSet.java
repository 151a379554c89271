/*
 * Lists three parameter sets; each constructor stores four small parameters as bytes and computes
 * the set's byte lengths once.
 */
package unnamed;

public enum MlKemParameterSet {
    ML_KEM_512(2, 3, 10, 4),
    ML_KEM_768(3, 2, 10, 4),
    ML_KEM_1024(4, 2, 11, 5);
    
    public static final EditorKeyMapper DEFAULT = new EditorKeyMapper((byte) 8);
    public final int ciphertextLength;
    public final byte du;
    public final byte eta1;
    public final byte eta2;
    public final byte k;
    public final int polyVecBytes;
    public final int publicKeyLength;
    public final int secretKeyLength;
    public final int secretKeyOffset;

    MlKemParameterSet(int i, int i2, int i3, int i4) {
        this.k = (byte) i;
        this.eta1 = (byte) i2;
        this.du = (byte) i3;
        this.eta2 = (byte) i4;
        this.ciphertextLength = StringFormatter.computeCiphertextLength(i3, i, i4, 32);
        // Each unit of k adds 384 bytes; for ML_KEM_768 (k = 3) polyVecBytes is 1152,
        // publicKeyLength 1184, and secretKeyLength 1184 + 1152 + 64 = 2400.
        int i5 = i * 384;
        this.polyVecBytes = i5;
        int i6 = i5 + 32;
        this.publicKeyLength = i6;
        this.secretKeyOffset = i6;
        this.secretKeyLength = i6 + i5 + 64;
    }
}
