package sh.haven.rdp;

import com.sun.jna.Callback;

/** A callback-interface method slot of the rdp_transport vtable. */
public interface UniffiCallbackInterfaceDriveCallbackMethod7 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue path, byte recursive, RustBuffer out, UniffiRustCallStatus uniffiCallStatus);
}
