package sh.haven.rdp;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/** A callback-interface method slot of the rdp_transport vtable. */
public interface UniffiCallbackInterfaceSessionCallbackMethod3 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue certSha256, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
