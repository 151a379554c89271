package unnamed;

/**
 * An ECDSA curve as SSH names it: the key algorithm name, the curve name inside the key blob, and
 * the byte size of one point coordinate.
 */
public enum EcCurve {
    NIST_P256("ecdsa-sha2-nistp256", "nistp256", (byte) 32),
    NIST_P384("ecdsa-sha2-nistp384", "nistp384", (byte) 48);

    public final String algorithmName;
    public final String curveName;
    public final byte coordinateSize;

    EcCurve(String algorithmName, String curveName, byte coordinateSize) {
        this.algorithmName = algorithmName;
        this.curveName = curveName;
        this.coordinateSize = coordinateSize;
    }
}
