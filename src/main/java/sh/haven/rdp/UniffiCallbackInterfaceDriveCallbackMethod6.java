package sh.haven.rdp;

import com.sun.jna.Callback;

/** A callback-interface method slot of the rdp_transport vtable. */
public interface UniffiCallbackInterfaceDriveCallbackMethod6 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue path, long size, RustBuffer out, UniffiRustCallStatus uniffiCallStatus);
}
