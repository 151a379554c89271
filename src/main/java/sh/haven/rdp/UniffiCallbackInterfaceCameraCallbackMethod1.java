package sh.haven.rdp;

import com.sun.jna.Callback;
import com.sun.jna.ptr.ByteByReference;

/** A callback-interface method slot of the rdp_transport vtable. */
public interface UniffiCallbackInterfaceCameraCallbackMethod1 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue deviceId, RustBuffer.ByValue mode, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
