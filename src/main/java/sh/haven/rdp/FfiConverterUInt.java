package sh.haven.rdp;

import java.nio.ByteBuffer;

/** An unsigned 32-bit value, carried in an int with its bits kept. It crosses the FFI as itself and takes 4 big-endian bytes in a buffer. */
public final class FfiConverterUInt implements FfiConverter<Integer, Integer> {
    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    private FfiConverterUInt() {
    }

    public int lift_OGnWXxg(int value) {
        return value;
    }

    public int lower_WZ4Q5Ns(int value) {
        return value;
    }

    public int read_OGnWXxg(ByteBuffer buf) {
        return buf.getInt();
    }

    public void write_qim9Vi0(int value, ByteBuffer buf) {
        buf.putInt(value);
    }

    public long allocationSize_j8A87jM(int value) {
        return 4L;
    }

    @Override
    public Integer lift(Integer value) {
        return value;
    }

    @Override
    public Integer lower(Integer value) {
        return value;
    }

    @Override
    public Integer read(ByteBuffer buf) {
        return read_OGnWXxg(buf);
    }

    @Override
    public void write(Integer value, ByteBuffer buf) {
        write_qim9Vi0(value.intValue(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Integer value) {
        return 4L;
    }

    @Override
    public Integer liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Integer value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
