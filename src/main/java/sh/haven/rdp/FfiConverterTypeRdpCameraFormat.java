/*
 * Converts RdpCameraFormat constants to and from a one-based 4-byte int code in a ByteBuffer.
 * write and read are the two halves of that mapping. The RustBuffer-level lift and lower methods
 * hand off to FfiConverterRustBuffer's default implementations.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

import unnamed.Checks;

public final class FfiConverterTypeRdpCameraFormat implements FfiConverterRustBuffer<RdpCameraFormat> {
    public static final FfiConverterTypeRdpCameraFormat INSTANCE = new FfiConverterTypeRdpCameraFormat();

    private FfiConverterTypeRdpCameraFormat() {
    }

    @Override
    public RdpCameraFormat liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(RdpCameraFormat value) {
        // All constants share one fixed size, a single 4-byte int.
        return 4L;
    }

    @Override
    public RdpCameraFormat read(ByteBuffer buf) {
        int code = buf.getInt();
        try {
            // The code is one-based, so code 1 selects values()[0]. Code 0, a negative code or one
            // greater than the number of constants falls outside the array.
            return RdpCameraFormat.values()[code - 1];
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range code is passed to Checks.fail with the exception. null is returned
            // only if that call comes back normally.
            Checks.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(RdpCameraFormat value, ByteBuffer buf) {
        // Adding one to the ordinal is the inverse of read's code - 1, so the first format is
        // encoded as 1.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(RdpCameraFormat value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public RdpCameraFormat lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(RdpCameraFormat value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
