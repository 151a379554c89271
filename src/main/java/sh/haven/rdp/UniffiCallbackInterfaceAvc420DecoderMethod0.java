package sh.haven.rdp;

import com.sun.jna.Callback;
import com.sun.jna.ptr.IntByReference;

/** A callback-interface method slot of the rdp_transport vtable. */
public interface UniffiCallbackInterfaceAvc420DecoderMethod0 extends Callback {
    void callback(long handle, RustBuffer.ByValue value, short w, short h, long data_size, long out_stride, IntByReference reference, UniffiRustCallStatus status);
}
