package sh.haven.rdp;

import java.nio.ByteBuffer;

/** A 32-bit float. It crosses the FFI as itself and takes 4 big-endian bytes in a buffer. */
public final class FfiConverterFloat implements FfiConverter<Float, Float> {
    public static final FfiConverterFloat INSTANCE = new FfiConverterFloat();

    private FfiConverterFloat() {
    }

    public float lift(float value) {
        return value;
    }

    public float lower(float value) {
        return value;
    }

    public void write(float value, ByteBuffer buf) {
        buf.putFloat(value);
    }

    public long allocationSize_I7RO_PI(float value) {
        return 4L;
    }

    @Override
    public Float lift(Float value) {
        return value;
    }

    @Override
    public Float lower(Float value) {
        return value;
    }

    @Override
    public Float read(ByteBuffer buf) {
        return buf.getFloat();
    }

    @Override
    public void write(Float value, ByteBuffer buf) {
        write(value.floatValue(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Float value) {
        return 4L;
    }

    @Override
    public Float liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Float value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
