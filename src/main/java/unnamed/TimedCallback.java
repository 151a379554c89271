package unnamed;

/**
 * SSH_MSG_CHANNEL_EXTENDED_DATA fields after the type (RFC 4254 section 5.2): recipient channel,
 * data type code (1 is stderr), data.
 */
public final class TimedCallback extends PacketBase {
    public long recipientChannel;
    public long dataTypeCode;
    public SeqBlock data;

    public TimedCallback(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeUnsignedInt(recipientChannel);
        buffer.writeUnsignedInt(dataTypeCode);
        data.writeTo(buffer);
    }
}
