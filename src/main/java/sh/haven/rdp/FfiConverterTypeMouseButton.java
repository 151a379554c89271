/*
 * Converts MouseButton constants to and from a one-based 4-byte int code in a ByteBuffer. write
 * and read are the two halves of that mapping. The RustBuffer-level lift and lower methods hand
 * off to FfiConverterRustBuffer's default implementations.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

import unnamed.Checks;

public final class FfiConverterTypeMouseButton implements FfiConverterRustBuffer<MouseButton> {
    public static final FfiConverterTypeMouseButton INSTANCE = new FfiConverterTypeMouseButton();

    private FfiConverterTypeMouseButton() {
    }

    @Override
    public MouseButton liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(MouseButton value) {
        // Every constant has the same encoded size, a single 4-byte int.
        return 4L;
    }

    @Override
    public MouseButton read(ByteBuffer buf) {
        int code = buf.getInt();
        try {
            // Codes are one-based, so code 1 gives values()[0] and code 3 gives values()[2]. A
            // code of 0, a negative code or one above the constant count indexes out of range.
            return MouseButton.values()[code - 1];
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range code is reported through Checks.fail with the caught exception. null
            // is returned only if that call comes back.
            Checks.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(MouseButton value, ByteBuffer buf) {
        // Adding one keeps the one-based scheme read expects, so the first constant is sent as 1,
        // never 0.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(MouseButton value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public MouseButton lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(MouseButton value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
