package sh.haven.rdp;

import com.sun.jna.Callback;

/** A callback-interface method slot of the rdp_transport vtable. */
public interface UniffiCallbackInterfaceCameraCallbackMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
