package sh.haven.rdp;

import java.nio.ByteBuffer;

/** An optional value inside a buffer: one byte, 0 for none or 1 followed by the value. */
public abstract class FfiConverterOptionalOf<T> implements FfiConverterRustBuffer<T> {
    private final FfiConverter<T, ?> inner;

    protected FfiConverterOptionalOf(FfiConverter<T, ?> inner) {
        this.inner = inner;
    }

    @Override
    public T read(ByteBuffer buf) {
        return buf.get() == 0 ? null : inner.read(buf);
    }

    @Override
    public void write(T value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            inner.write(value, buf);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(T value) {
        return value == null ? 1L : 1L + inner.allocationSize_I7RO_PI(value);
    }

    @Override
    public T lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(T value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public T liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(T value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
