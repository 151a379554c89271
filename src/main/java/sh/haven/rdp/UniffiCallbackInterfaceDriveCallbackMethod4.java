package sh.haven.rdp;

import com.sun.jna.Callback;

/** A callback-interface method slot of the rdp_transport vtable. */
public interface UniffiCallbackInterfaceDriveCallbackMethod4 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue rustBuffer1, long offset, int length, RustBuffer out, UniffiRustCallStatus uniffiCallStatus);
}
