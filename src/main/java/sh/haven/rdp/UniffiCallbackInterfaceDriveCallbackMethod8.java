package sh.haven.rdp;

import com.sun.jna.Callback;

/** A callback-interface method slot of the rdp_transport vtable. */
public interface UniffiCallbackInterfaceDriveCallbackMethod8 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue path, RustBuffer.ByValue destPath, byte overwrite, RustBuffer out, UniffiRustCallStatus uniffiCallStatus);
}
