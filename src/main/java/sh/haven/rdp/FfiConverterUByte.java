package sh.haven.rdp;

import java.nio.ByteBuffer;

/** An unsigned 8-bit value, carried in a byte with its bits kept. It crosses the FFI as itself and takes 1 big-endian bytes in a buffer. */
public final class FfiConverterUByte implements FfiConverter<Byte, Byte> {
    public static final FfiConverterUByte INSTANCE = new FfiConverterUByte();

    private FfiConverterUByte() {
    }

    public byte lift_Wa3L5BU(byte value) {
        return value;
    }

    public byte lower_0ky7B_Q(byte value) {
        return value;
    }

    public byte read_Wa3L5BU(ByteBuffer buf) {
        return buf.get();
    }

    public void write_0ky7B_Q(byte value, ByteBuffer buf) {
        buf.put(value);
    }

    public long allocationSize_qRK8ubM(byte value) {
        return 1L;
    }

    @Override
    public Byte lift(Byte value) {
        return value;
    }

    @Override
    public Byte lower(Byte value) {
        return value;
    }

    @Override
    public Byte read(ByteBuffer buf) {
        return read_Wa3L5BU(buf);
    }

    @Override
    public void write(Byte value, ByteBuffer buf) {
        write_0ky7B_Q(value.byteValue(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Byte value) {
        return 1L;
    }

    @Override
    public Byte liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Byte value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
