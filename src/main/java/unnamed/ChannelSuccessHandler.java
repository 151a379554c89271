package unnamed;

/** SSH_MSG_DISCONNECT body (RFC 4253 section 11.1): uint32 reason code, description, language tag. */
public final class ChannelSuccessHandler extends PacketBase {
    public ReasonCode reasonCode;
    public StringField description;
    public StringField languageTag;

    public ChannelSuccessHandler(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeUnsignedInt(reasonCode.code);
        description.writeTo(buffer);
        languageTag.writeTo(buffer);
    }
}
