package sh.haven.rdp;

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

    /** Takes other's fields into this structure and its native memory. */
    public final void setValue$rdp_kotlin(RustBuffer other) {
        capacity = other.capacity;
        len = other.len;
        data = other.data;
        write();
    }

    public static class ByValue extends RustBuffer implements Structure.ByValue {
    }

    public static class ByReference extends RustBuffer implements Structure.ByReference {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Allocates size bytes in the library; the data pointer must come back set. */
        public final ByValue alloc_VKZWuLQ$rdp_kotlin(long size) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            ByValue buffer = UniffiLib.INSTANCE.ffi_rdp_transport_rustbuffer_alloc(size, status);
            Rdp_transportKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            if (buffer.data == null) {
                throw new RuntimeException("RustBuffer.alloc() returned null data pointer (size=" + size + ")");
            }
            return buffer;
        }

        public final void free$rdp_kotlin(ByValue buffer) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.ffi_rdp_transport_rustbuffer_free(buffer, status);
            Rdp_transportKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }
}
