package unnamed;

/** One extension of SSH_MSG_EXT_INFO (RFC 8308 section 2.3): name, then value as a string. */
public final class ExtensionEntry extends PacketBase {
    public final ChannelRequestHandler parent;
    public final ChannelRequestHandler root;
    public LengthPrefixedString name;
    public SeqBlock block;

    public ExtensionEntry(BinaryBuffer buffer, ChannelRequestHandler parent, ChannelRequestHandler root) {
        super(buffer);
        this.parent = parent;
        this.root = root;
    }

    @Override
    public void check() {
        clearMarks();
    }

    @Override
    protected void writeSeq() {
        prepare();
        name.writeTo(buffer);
        block.writeTo(buffer);
    }
}
