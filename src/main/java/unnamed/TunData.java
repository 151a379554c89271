package unnamed;

/** "tun@openssh.com" channel open data (OpenSSH PROTOCOL section 2.3): tunnel mode and unit. */
public final class TunData extends PacketBase {
    public long mode;
    public long unit;

    public TunData(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeUnsignedInt(mode);
        buffer.writeUnsignedInt(unit);
    }
}
