/*
 * JNA structure the native side fills to report a call's outcome: a one-byte code and a RustBuffer
 * of error data.
 */
package sh.haven.rdp;

import com.sun.jna.Structure;

/**
 * Field order must match the native layout, code then error_buf; reordering would misread every
 * status.
 */
@Structure.FieldOrder({
    "code",
    "error_buf"
})
public class UniffiRustCallStatus extends Structure {

    public static final Companion Companion = new Companion();

    public byte code;

    public RustBuffer.ByValue error_buf;

    public UniffiRustCallStatus() {
        this.error_buf = new RustBuffer.ByValue();
    }

    public final boolean isError() {
        return this.code == 1;
    }

    public final boolean isPanic() {
        return this.code == 2;
    }

    // Codes are 0 success, 1 error, 2 panic; any other value makes all three checks false.
    public final boolean isSuccess() {
        return this.code == 0;
    }

    public static final class ByValue extends UniffiRustCallStatus implements Structure.ByValue {
    }

    public static final class Companion {
        private Companion() {
        }

        public final ByValue create(final byte code, final RustBuffer.ByValue errorBuf) {
            errorBuf.getClass();

            ByValue byValue = new UniffiRustCallStatus.ByValue();
            byValue.code = code;
            byValue.error_buf = errorBuf;
            return byValue;
        }
    }
}
