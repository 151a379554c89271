package sh.haven.rdp;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** A list inside a buffer: a 4-byte count, then each element as its converter writes it. */
public abstract class FfiConverterSequenceOf<T> implements FfiConverterRustBuffer<List<T>> {
    private final FfiConverter<T, ?> element;

    protected FfiConverterSequenceOf(FfiConverter<T, ?> element) {
        this.element = element;
    }

    @Override
    public List<T> read(ByteBuffer buf) {
        int count = buf.getInt();
        List<T> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(element.read(buf));
        }
        return items;
    }

    @Override
    public void write(List<T> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (T item : value) {
            element.write(item, buf);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(List<T> value) {
        long size = 4L;
        for (T item : value) {
            size += element.allocationSize_I7RO_PI(item);
        }
        return size;
    }

    @Override
    public List<T> lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(List<T> value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }

    @Override
    public List<T> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, rbuf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<T> value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }
}
