/*
 * JNA mirror of the native call-status struct, pairing a byte code with an error buffer and
 * offering tests on the code.
 */
package sh.haven.spice;

import com.sun.jna.Structure;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * FieldOrder fixes the native layout as code first, then error_buf; changing it breaks every call
 * that reads a status back.
 */
@Structure.FieldOrder({"code", "error_buf"})
public class UniffiRustCallStatus extends Structure {
    public static final Companion Companion = new Companion(null);
    public byte code;
    public RustBuffer.ByValue error_buf = new RustBuffer.ByValue();

    // Only codes 0, 1 and 2 map to success, error and panic; any other code makes all three tests
    // false.
    public final boolean isSuccess() {
        return this.code == 0;
    }

    public final boolean isError() {
        return this.code == 1;
    }

    public final boolean isPanic() {
        return this.code == 2;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The returned by-value status holds the given buffer object itself, not a copy of it.
         */
        public final ByValue create(byte code, RustBuffer.ByValue error_buf) {
            ByValue uniffiRustCallStatus = new ByValue();
            uniffiRustCallStatus.code = code;
            uniffiRustCallStatus.error_buf = error_buf;
            return uniffiRustCallStatus;
        }
    }

    public static final class ByValue extends UniffiRustCallStatus implements Structure.ByValue {
    }
}
