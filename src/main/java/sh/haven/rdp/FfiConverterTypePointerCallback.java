/*
 * Moves PointerCallback objects across as 64-bit handles. A PointerCallbackImpl is lowered through
 * its own uniffiCloneHandle. Any other implementation is inserted into a static handle map, and
 * the key it gets back is sent. Lifting branches on the low bit: it either wraps the handle in a
 * new PointerCallbackImpl or takes the stored object back out of the map. Buffer reads and writes
 * go through the same lift and lower as an 8-byte long.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

public final class FfiConverterTypePointerCallback implements FfiConverter<PointerCallback, Long> {
    public static final FfiConverterTypePointerCallback INSTANCE = new FfiConverterTypePointerCallback();
    /**
     * The map is static, so every caller of INSTANCE shares it, and an object stored while
     * lowering can be found again when its key is lifted.
     */
    private static final UniffiHandleMap<PointerCallback> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypePointerCallback() {
    }

    public Long lower(PointerCallback value) {
        if (value instanceof PointerCallbackImpl) {
            return ((PointerCallbackImpl) value).uniffiCloneHandle();
        }
        // The key returned by insert becomes the handle, boxed as a Long.
        return Long.valueOf(getHandleMap$rdp_kotlin().insert(value));
    }

    // Handles with the low bit clear come from the Rust side; others are local callbacks
    public PointerCallback lift(long value) {
        if ((1 & value) == 0) {
            return new PointerCallbackImpl(UniffiWithHandle.INSTANCE, value);
        }
        // remove takes the entry out of the map, so a locally stored callback is handed back once
        // per insert.
        return (PointerCallback) getHandleMap$rdp_kotlin().remove(value);
    }

    @Override
    public PointerCallback lift(Long value) {
        return lift(value.longValue());
    }

    @Override
    public PointerCallback liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(PointerCallback value) {
        return FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public PointerCallback read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public void write(PointerCallback value, ByteBuffer buf) {
        // Lowering happens here, so writing a local callback inserts it into the handle map as a
        // side effect.
        buf.putLong(lower(value).longValue());
    }

    @Override
    public long allocationSize_I7RO_PI(PointerCallback pointerCallback) {
        // The handle is always one long, 8 bytes.
        return 8L;
    }

    /**
     * Returns the single static map used by both lower and lift.
     */
    public final UniffiHandleMap<PointerCallback> getHandleMap$rdp_kotlin() {
        return handleMap;
    }
}
