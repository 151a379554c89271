package unnamed;

import java.util.Objects;

/** One prompt of SSH_MSG_USERAUTH_INFO_REQUEST (RFC 4256 section 3.2): prompt text, echo flag. */
public final class promptEntry extends PacketBase {
    public PromptSequence sequence;
    public PromptSequence owner;
    public SeqBlock body;
    public short type;

    public promptEntry(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    public void requireFields() {
        Objects.requireNonNull(body);
    }

    @Override
    protected void writeSeq() {
        prepare();
        body.writeTo(buffer);
        buffer.writeShort(type);
    }
}
