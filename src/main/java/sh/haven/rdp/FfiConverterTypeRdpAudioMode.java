/*
 * Converts RdpAudioMode constants to and from a one-based 4-byte int code in a ByteBuffer. write
 * and read are the two halves of that mapping. The RustBuffer-level lift and lower methods hand
 * off to FfiConverterRustBuffer's default implementations.
 */
package sh.haven.rdp;

import java.nio.ByteBuffer;

import unnamed.Checks;

public final class FfiConverterTypeRdpAudioMode implements FfiConverterRustBuffer<RdpAudioMode> {
    public static final FfiConverterTypeRdpAudioMode INSTANCE = new FfiConverterTypeRdpAudioMode();

    private FfiConverterTypeRdpAudioMode() {
    }

    @Override
    public RdpAudioMode liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, value);
    }

    @Override
    public long allocationSize_I7RO_PI(RdpAudioMode value) {
        // Every constant has the same encoded size, one 4-byte int.
        return 4L;
    }

    @Override
    public RdpAudioMode read(ByteBuffer buf) {
        int code = buf.getInt();
        try {
            // Codes start at 1, so code 2 gives values()[1]. Code 0, a negative code or one past
            // the last constant lands out of range.
            return RdpAudioMode.values()[code - 1];
        } catch (IndexOutOfBoundsException e) {
            // An unknown code is reported to Checks.fail with the exception. null comes back only
            // if that call returns.
            Checks.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(RdpAudioMode value, ByteBuffer buf) {
        // The ordinal is shifted up by one, matching the code - 1 in read, so the first constant
        // goes out as 1.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(RdpAudioMode value) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, value);
    }

    @Override
    public RdpAudioMode lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, value);
    }

    @Override
    public RustBuffer.ByValue lower(RdpAudioMode value) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, value);
    }
}
