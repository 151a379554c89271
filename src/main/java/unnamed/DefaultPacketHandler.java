package unnamed;

/**
 * Body of a message that has no layout of its own here; its bytes stay in the packet's rawBytes
 * and are written back from there.
 */
public final class DefaultPacketHandler extends PacketBase {
    public DefaultPacketHandler(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
    }
}
