package sh.haven.rdp;

import java.nio.ByteBuffer;

/** A 64-bit float. It crosses the FFI as itself and takes 8 big-endian bytes in a buffer. */
public final class FfiConverterDouble implements FfiConverter<Double, Double> {
    public static final FfiConverterDouble INSTANCE = new FfiConverterDouble();

    private FfiConverterDouble() {
    }

    public double lift(double value) {
        return value;
    }

    public double lower(double value) {
        return value;
    }

    public void write(double value, ByteBuffer buf) {
        buf.putDouble(value);
    }

    public long allocationSize_I7RO_PI(double value) {
        return 8L;
    }

    @Override
    public Double lift(Double value) {
        return value;
    }

    @Override
    public Double lower(Double value) {
        return value;
    }

    @Override
    public Double read(ByteBuffer buf) {
        return buf.getDouble();
    }

    @Override
    public void write(Double value, ByteBuffer buf) {
        write(value.doubleValue(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Double value) {
        return 8L;
    }

    @Override
    public Double liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Double value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
