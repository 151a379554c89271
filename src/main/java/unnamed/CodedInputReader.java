package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * protobuf's CodedInputStream as NetworkUtils.readPrimitiveField2 reads it, with its readers under
 * the names that method calls them by; each hands on to the stream (an I/O error passes to the
 * caller unwrapped).
 */
public final class CodedInputReader {
    public final CodedInputStream input;

    public CodedInputReader(CodedInputStream input) {
        this.input = input;
    }

    private interface Read {
        Object read() throws IOException;
    }

    private static Object read(Read reader) {
        try {
            return reader.read();
        } catch (IOException e) {
            throw CodedInputReader.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public double n() { return (Double) read(input::readDouble); }
    public float r() { return (Float) read(input::readFloat); }
    public long u() { return (Long) read(input::readInt64); }
    public long G() { return (Long) read(input::readUInt64); }
    public int t() { return (Integer) read(input::readInt32); }
    public long q() { return (Long) read(input::readFixed64); }
    public int p() { return (Integer) read(input::readFixed32); }
    public boolean l() { return (Boolean) read(input::readBool); }
    public String C() { return (String) read(input::readString); }
    public String D() { return (String) read(input::readStringRequireUtf8); }
    public ByteString m() { return (ByteString) read(input::readBytes); }
    public int F() { return (Integer) read(input::readUInt32); }
    public int y() { return (Integer) read(input::readSFixed32); }
    public long z() { return (Long) read(input::readSFixed64); }
    public int A() { return (Integer) read(input::readSInt32); }
    public long B() { return (Long) read(input::readSInt64); }
}
