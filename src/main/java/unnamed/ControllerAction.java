package unnamed;

/** SSH_MSG_SERVICE_ACCEPT body (RFC 4253 section 10): the service name. */
public final class ControllerAction extends PacketBase {
    public StringField serviceName;

    public ControllerAction(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        serviceName.writeTo(buffer);
    }
}
