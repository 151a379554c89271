package sh.haven.spice;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * UniFFI's byte buffer owned by the native library: capacity, length and data pointer, in that
 * native order. Buffers are allocated and freed only through the library's rustbuffer calls.
 */
@Structure.FieldOrder({"capacity", "len", "data"})
public class RustBuffer extends Structure {
    public static final Companion Companion = new Companion();

    public long capacity;
    public long len;
    public Pointer data;

    /** The used bytes, big-endian, or null when the buffer has no data pointer. */
    public final ByteBuffer asByteBuffer() {
        if (data == null) {
            return null;
        }
        ByteBuffer buffer = data.getByteBuffer(0L, len);
        buffer.order(ByteOrder.BIG_ENDIAN);
        return buffer;
    }

    public static class ByValue extends RustBuffer implements Structure.ByValue {
    }

    public static class ByReference extends RustBuffer implements Structure.ByReference {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Allocates size bytes in the library; the data pointer must come back set. */
        public final ByValue alloc_VKZWuLQ$spice_kotlin(long size) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            ByValue buffer = UniffiLib.Companion.getINSTANCE$spice_kotlin().ffi_spice_transport_rustbuffer_alloc(size, status);
            Spice_transportKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            if (buffer.data == null) {
                throw new RuntimeException("RustBuffer.alloc() returned null data pointer (size=" + size + ")");
            }
            return buffer;
        }

        public final void free$spice_kotlin(ByValue buffer) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$spice_kotlin().ffi_spice_transport_rustbuffer_free(buffer, status);
            Spice_transportKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }
}
