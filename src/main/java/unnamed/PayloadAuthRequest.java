package unnamed;

/**
 * SSH_MSG_USERAUTH_REQUEST "keyboard-interactive" method body (RFC 4256 section 3.1): language
 * tag, then submethods.
 */
public final class PayloadAuthRequest extends PacketBase {
    public SeqBlock firstPayload;
    public SeqBlock secondPayload;

    public PayloadAuthRequest(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        firstPayload.writeTo(buffer);
        secondPayload.writeTo(buffer);
    }
}
