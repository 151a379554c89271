package unnamed;

/**
 * SSH_MSG_KEXINIT body (RFC 4253 section 7.1): a 16-byte cookie, ten name-lists, the
 * first_kex_packet_follows flag and a reserved uint32.
 */
public final class ChannelWindowHandler extends PacketBase {
    public byte[] cookie;
    public NameList kexAlgorithms, serverHostKeyAlgorithms, encryptionClientToServer, encryptionServerToClient,
            macClientToServer, macServerToClient, compressionClientToServer, compressionServerToClient,
            languagesClientToServer, languagesServerToClient;
    public short firstKexPacketFollows;
    public long reserved;

    public ChannelWindowHandler(BinaryBuffer buffer) {
        super(buffer);
    }

    @Override
    protected void writeSeq() {
        prepare();
        buffer.writeBytes(cookie);
        for (NameList list : new NameList[] {kexAlgorithms, serverHostKeyAlgorithms, encryptionClientToServer,
                encryptionServerToClient, macClientToServer, macServerToClient, compressionClientToServer,
                compressionServerToClient, languagesClientToServer, languagesServerToClient}) {
            list.writeTo(buffer);
        }
        buffer.writeShort(firstKexPacketFollows);
        buffer.writeUnsignedInt(reserved);
    }
}
