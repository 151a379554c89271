package sh.haven.rdp;

import java.nio.ByteBuffer;

/** An unsigned 16-bit value, carried in a short with its bits kept. It crosses the FFI as itself and takes 2 big-endian bytes in a buffer. */
public final class FfiConverterUShort implements FfiConverter<Short, Short> {
    public static final FfiConverterUShort INSTANCE = new FfiConverterUShort();

    private FfiConverterUShort() {
    }

    public short lift_BwKQO78_2(short value) {
        return value;
    }

    public short lower_xj2QHRw(short value) {
        return value;
    }

    public short read_BwKQO78(ByteBuffer buf) {
        return buf.getShort();
    }

    public void write_vckuEUM(short value, ByteBuffer buf) {
        buf.putShort(value);
    }

    public long allocationSize_AGRhNks(short value) {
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
        return read_BwKQO78(buf);
    }

    @Override
    public void write(Short value, ByteBuffer buf) {
        write_vckuEUM(value.shortValue(), buf);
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
