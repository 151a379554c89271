package unnamed;

/** An SSH string read as text (encoding 0: ASCII, else UTF-8). */
public final class StringField extends LengthPrefixedString {
    public StringField(BinaryBuffer buffer, byte encoding) {
        super(buffer, encoding);
    }

    public void decode() {
        decodeValue();
    }
}
