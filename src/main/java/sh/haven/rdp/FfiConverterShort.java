package sh.haven.rdp;

import java.nio.ByteBuffer;

/** A signed 16-bit value. It crosses the FFI as itself and takes 2 big-endian bytes in a buffer. */
public final class FfiConverterShort implements FfiConverter<Short, Short> {
    public static final FfiConverterShort INSTANCE = new FfiConverterShort();

    private FfiConverterShort() {
    }

    public short lift(short value) {
        return value;
    }

    public short lower(short value) {
        return value;
    }

    public void write(short value, ByteBuffer buf) {
        buf.putShort(value);
    }

    public long allocationSize_I7RO_PI(short value) {
        return 2L;
    }

    @Override
    public Short lift(Short value) {
        return value;
    }

    @Override
    public Short lower(Short value) {
        return value;
    }

    @Override
    public Short read(ByteBuffer buf) {
        return buf.getShort();
    }

    @Override
    public void write(Short value, ByteBuffer buf) {
        write(value.shortValue(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Short value) {
        return 2L;
    }

    @Override
    public Short liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Short value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
