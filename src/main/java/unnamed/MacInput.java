package unnamed;

/**
 * What an encrypt-then-MAC MAC covers (RFC 4253 section 6.4 with the OpenSSH -etm order): uint32
 * sequence number, uint32 packet length, then the encrypted packet.
 */
public final class MacInput extends PacketBase {
    public long counter;
    public int index;
    public byte[] payload;
    /** Set while fields change; the check clears it. */
    public boolean enabled;

    public MacInput(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    public void check() {
        enabled = false;
        clearMarks();
    }

    @Override
    protected void writeSeq() {
        if (enabled) {
            throw new IllegalStateException("MacInput: write before check");
        }
        prepare();
        buffer.writeUnsignedInt(counter);
        buffer.writeUnsignedInt(index);
        buffer.writeBytes(payload);
    }
}
