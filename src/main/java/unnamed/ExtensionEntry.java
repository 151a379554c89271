package unnamed;

/**
 * One name/value extension: of SSH_MSG_EXT_INFO (RFC 8308 section 2.3: name, then value as a
 * string), or of an extension list field (two strings).
 */
public final class ExtensionEntry extends PacketBase {
    public PacketBase parent;
    public final ChannelRequestHandler root;
    public LengthPrefixedString name;
    public SeqBlock block;
    public SshPublicKeyField key;
    public SeqBlock nameBlock;
    public SeqBlock dataBlock;

    public ExtensionEntry(BinaryBuffer buffer, ChannelRequestHandler parent, ChannelRequestHandler root) {
        super(buffer);
        this.parent = parent;
        this.root = root;
    }

    public ExtensionEntry(BinaryBuffer buffer) {
        this(buffer, null, null);
    }

    @Override
    public void check() {
        clearMarks();
    }

    @Override
    protected void writeSeq() {
        prepare();
        if (name != null) {
            name.writeTo(buffer);
            block.writeTo(buffer);
        } else {
            nameBlock.writeTo(buffer);
            dataBlock.writeTo(buffer);
        }
    }
}
