package unnamed;

/**
 * A key held on a device rather than in the app: the candidate and object it is found by, its signature
 * algorithm, its slot index and the public data read from it, if any.
 */
public final class KeyReference implements WipeableData {
    public final String candidateId;
    public final String objectId;
    public final String signatureAlgorithm;
    public final int index;
    public final byte[] data;

    public KeyReference(String candidateId, String objectId, String signatureAlgorithm, int index, byte[] data) {
        this.candidateId = candidateId;
        this.objectId = objectId;
        this.signatureAlgorithm = signatureAlgorithm;
        this.index = index;
        this.data = data;
    }
}
