/*
 * Reads and writes a string stored as an unsigned-int byte count followed by that many bytes. The
 * bytes are ASCII when encoding is 0 and UTF-8 otherwise. decodeValue fills expectedLength and
 * text from the buffer, and encode writes them back. validate checks that the encoded size of text
 * matches expectedLength and clears dirty on success. The static builders set text and length
 * without a buffer and run prepare, which validates before clearMarks.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class LengthPrefixedString extends PacketBase {
    public final byte encoding;

    /**
     * encode writes this as-is rather than recomputing it, so it must agree with text; validate is
     * what checks that.
     */
    public long expectedLength ;
    public String text;

    public LengthPrefixedString(BinaryBuffer buffer, byte encoding) {
        super(buffer);
        this.encoding = encoding;
        
    }

    private void clearPending() {
        
    }

    private void clearState() {
    }


    @Override
    public void validate() {
        switch(this.encoding) {
            case 0:
                // For encoding 0, text "abc" with expectedLength 3 passes and clears dirty. With
                // expectedLength 4 it goes to checkLength with 4 and 3.
                if (this.text.getBytes(Charset.forName("ASCII")).length != this.expectedLength) {
                    JsonRpcErrors.checkLength("value", this.expectedLength, this.text.getBytes(Charset.forName("ASCII")).length);
                } else {
                    this.dirty = false;
                }
                break;

            default:
                if (this.text.getBytes(Charset.forName("UTF-8")).length != this.expectedLength) {
                    JsonRpcErrors.checkLength("value", this.expectedLength, this.text.getBytes(Charset.forName("UTF-8")).length);
                } else {
                    this.dirty = false;
                }
                break;
        }
    }


    @Override
    public void clear() {
        switch (this.encoding) {
        }
    }


    @Override
    public void encode() {
        switch (this.encoding) {
            case 0:
                this.checkWritable();
                BinaryBuffer buffer = (BinaryBuffer)this.target;
                String text = this.text;
                buffer.writeUnsignedInt(this.expectedLength);
                buffer.writeBytes(text.getBytes(Charset.forName("ASCII")));
                break;
            default:
                this.checkWritable();
                BinaryBuffer buffer1 = (BinaryBuffer)this.target;
                String text1 = this.text;
                buffer1.writeUnsignedInt(this.expectedLength);
                buffer1.writeBytes(text1.getBytes(Charset.forName("UTF-8")));
                break;
        }
    }


    public void decodeValue() {
            switch (this.encoding) {
                case 0: {
                    BinaryBuffer buffer = (BinaryBuffer)this.target;
                    long length = buffer.readUnsignedInt();
                    this.expectedLength = length;
                    // ASCII lengths above 0xFFFF are refused, as is any length longer than the
                    // bytes left. With size 10, position 4 and length 8, 8 exceeds 6, so
                    // checkOffset is called instead of reading. In both cases expectedLength keeps
                    // the value read.
                    if (length > 0xFFFFL || length > buffer.size() - buffer.buffer.position()) {
                        JsonRpcErrors.checkOffset(this.expectedLength, (BinaryBuffer)this.target, "/seq/0");
                    } else {
                        this.text = new String(((BinaryBuffer) this.target).readBytes(this.expectedLength), StandardCharsets.US_ASCII);
                        this.dirty = false;
                    }
                    break;
                }
                default: {
                    BinaryBuffer buffer = (BinaryBuffer)this.target;
                    this.expectedLength = buffer.readUnsignedInt();
                    // UTF-8 has only the remaining-bytes check, with no 0xFFFF cap.
                    if (this.expectedLength > buffer.size() - buffer.buffer.position()) {
                        JsonRpcErrors.checkOffset(this.expectedLength, (BinaryBuffer) this.target, "/seq/0");
                    } else {
                        this.text = new String(((BinaryBuffer) this.target).readBytes(this.expectedLength), StandardCharsets.UTF_8);
                        this.dirty = false;
                    }
                    break;
                }
            }
        }

    /** Writes through encode, this structure's write. */
    @Override
    protected void writeSeq() {
        encode();
    }

    /** The check under the name some builders use: the byte count must match the text. */
    @Override
    public void prepare() {
        validate();
        clearMarks();
    }

    /** A checked ASCII string (encoding 0) of text, its length the char count. */
    public static LengthPrefixedString toByteString(String text) {
        return checked(text, (byte) 0, text.length());
    }

    /** A checked string of text in encoding 1, its length the count of its UTF-8 bytes. */
    public static LengthPrefixedString toAsciiByteString(String text) {
        return checked(text, (byte) 1, text.getBytes(StandardCharsets.UTF_8).length);
    }

    /**
     * text must be set before prepare, since validate encodes it and a null text would throw
     * NullPointerException. The null buffer means the string is built only from its arguments.
     */
    private static LengthPrefixedString checked(String text, byte encoding, long length) {
        LengthPrefixedString string = new LengthPrefixedString(null, encoding);
        string.expectedLength = length;
        string.initialized = true;
        string.text = text;
        string.prepare();
        return string;
    }
}
