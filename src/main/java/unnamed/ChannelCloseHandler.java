package unnamed;

/** SSH_MSG_SERVICE_REQUEST body (RFC 4253 section 10): the service name. */
public final class ChannelCloseHandler extends PacketBase {
    public StringField serviceName;

    public ChannelCloseHandler(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        serviceName.writeTo(buffer);
    }
}
