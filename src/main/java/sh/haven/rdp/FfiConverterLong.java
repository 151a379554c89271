package sh.haven.rdp;

import java.nio.ByteBuffer;

/** A signed 64-bit value. It crosses the FFI as itself and takes 8 big-endian bytes in a buffer. */
public final class FfiConverterLong implements FfiConverter<Long, Long> {
    public static final FfiConverterLong INSTANCE = new FfiConverterLong();

    private FfiConverterLong() {
    }

    public long lift(long value) {
        return value;
    }

    public long lower(long value) {
        return value;
    }

    public void write(long value, ByteBuffer buf) {
        buf.putLong(value);
    }

    public long allocationSize_I7RO_PI(long value) {
        return 8L;
    }

    @Override
    public Long lift(Long value) {
        return value;
    }

    @Override
    public Long lower(Long value) {
        return value;
    }

    @Override
    public Long read(ByteBuffer buf) {
        return buf.getLong();
    }

    @Override
    public void write(Long value, ByteBuffer buf) {
        write(value.longValue(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Long value) {
        return 8L;
    }

    @Override
    public Long liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Long value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
