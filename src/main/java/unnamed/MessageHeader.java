package unnamed;

/**
 * SSH_MSG_USERAUTH_REQUEST "password" method body (RFC 4252 section 8): boolean FALSE (code 0),
 * then the password; with code 1 the new password follows.
 */
public final class MessageHeader extends PacketBase {
    public int code;
    public LengthPrefixedString value;
    public LengthPrefixedString newValue;

    public MessageHeader(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeByte(code);
        value.writeTo(buffer);
        if (code != 0) {
            newValue.writeTo(buffer);
        }
    }
}
