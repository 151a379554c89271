package unnamed;

/** One heard rnsh announce: the destination hash in hex and how many hops away it is. */
public final class AnnounceEntry extends PositionedItem {
    public final String hexHash;
    public final int hops;

    public AnnounceEntry(String hexHash, int hops) {
        super(hops);
        this.hexHash = hexHash;
        this.hops = hops;
    }
}
