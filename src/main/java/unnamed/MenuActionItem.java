package unnamed;

/** "exec" channel request body (RFC 4254 section 6.5): the command. */
public final class MenuActionItem extends PacketBase {
    public SeqBlock content;

    public MenuActionItem(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        content.writeTo(buffer);
    }
}
