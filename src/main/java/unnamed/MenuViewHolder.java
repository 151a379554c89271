package unnamed;

/**
 * "exit-signal" channel request body (RFC 4254 section 6.10): signal name without "SIG", core
 * dumped flag, error message, language tag.
 */
public final class MenuViewHolder extends PacketBase {
    public SeqBlock signalName;
    public short coreDumped;
    public SeqBlock errorMessage, languageTag;

    public MenuViewHolder(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        signalName.writeTo(buffer);
        buffer.writeShort(coreDumped);
        errorMessage.writeTo(buffer);
        languageTag.writeTo(buffer);
    }
}
