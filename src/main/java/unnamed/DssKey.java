package unnamed;

/** An "ssh-dss" key body (RFC 4253 6.6): mpint p, q, g, y. */
public final class DssKey extends PacketBase {
    public ChainStep p, q, g, y;

    public DssKey(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        p.write(buffer);
        q.write(buffer);
        g.write(buffer);
        y.write(buffer);
    }
}
