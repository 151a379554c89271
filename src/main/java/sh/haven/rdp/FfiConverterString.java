package sh.haven.rdp;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * A string: crossing the FFI, a buffer of its UTF-8 bytes (freed once read); inside a buffer, a
 * 4-byte byte count, then the bytes.
 */
public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final FfiConverterString INSTANCE = new FfiConverterString();

    private FfiConverterString() {
    }

    @Override
    public String lift(RustBuffer.ByValue value) {
        try {
            byte[] bytes = new byte[(int) value.len];
            value.asByteBuffer().get(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } finally {
            RustBuffer.Companion.free$rdp_kotlin(value);
        }
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        ByteBuffer bytes = toUtf8(value);
        RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$rdp_kotlin(bytes.limit());
        rbuf.asByteBuffer().put(bytes);
        return rbuf;
    }

    @Override
    public String read(ByteBuffer buf) {
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        ByteBuffer bytes = toUtf8(value);
        buf.putInt(bytes.limit());
        buf.put(bytes);
    }

    /** An upper bound: at most 3 UTF-8 bytes per UTF-16 char, plus the 4-byte count. */
    @Override
    public long allocationSize_I7RO_PI(String value) {
        return 4L + 3L * value.length();
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    /** An unpaired surrogate is refused rather than replaced. */
    private static ByteBuffer toUtf8(String value) {
        CharsetEncoder encoder = StandardCharsets.UTF_8.newEncoder();
        encoder.onMalformedInput(CodingErrorAction.REPORT);
        try {
            return encoder.encode(CharBuffer.wrap(value));
        } catch (CharacterCodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
