package sh.haven.rdp;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/** A callback-interface method slot of the rdp_transport vtable. */
public interface UniffiCallbackInterfaceCameraCallbackMethod2 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue sessionId, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
