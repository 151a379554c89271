package unnamed;

/** An SSH method body of a boolean code and one length-prefixed string (RFC 4251 section 5). */
public final class ByteStringStream extends PacketBase {
    public int code;
    public LengthPrefixedString value;

    public ByteStringStream(BinaryBuffer buffer) {
        super(buffer);
    }
}
