package unnamed;

/** A companion object; kind 17 is NetworkType's. */
public final class q28 {
    public final byte kind;

    public q28(byte kind) {
        this.kind = kind;
    }
}
