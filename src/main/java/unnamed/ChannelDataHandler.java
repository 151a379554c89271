package unnamed;

/** SSH_MSG_CHANNEL_DATA fields after the type (RFC 4254 section 5.2): recipient channel, data. */
public final class ChannelDataHandler extends PacketBase {
    public long recipientChannel;
    public SeqBlock data;

    public ChannelDataHandler(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeUnsignedInt(recipientChannel);
        data.writeTo(buffer);
    }
}
