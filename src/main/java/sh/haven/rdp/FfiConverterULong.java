package sh.haven.rdp;

import java.nio.ByteBuffer;

/** An unsigned 64-bit value, carried in a long with its bits kept. It crosses the FFI as itself and takes 8 big-endian bytes in a buffer. */
public final class FfiConverterULong implements FfiConverter<Long, Long> {
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {
    }

    public long lift_I7RO_PI(long value) {
        return value;
    }

    public long lower_VKZWuLQ(long value) {
        return value;
    }

    public long read_I7RO_PI(ByteBuffer buf) {
        return buf.getLong();
    }

    public void write_4PLdz1A(long value, ByteBuffer buf) {
        buf.putLong(value);
    }

    public long allocationSize_PUiSbYQ(long value) {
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
        return read_I7RO_PI(buf);
    }

    @Override
    public void write(Long value, ByteBuffer buf) {
        write_4PLdz1A(value.longValue(), buf);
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
