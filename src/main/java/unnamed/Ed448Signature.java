package unnamed;

/** An "ssh-ed448" signature body (RFC 8709): string, the 114-byte signature. */
public class Ed448Signature extends PacketBase {
    public SeqBlock signature;

    public Ed448Signature(BinaryBuffer buffer) {
        super(buffer);
    }
}
