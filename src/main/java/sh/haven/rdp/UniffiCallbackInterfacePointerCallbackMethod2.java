package sh.haven.rdp;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/** A callback-interface method slot of the rdp_transport vtable. */
public interface UniffiCallbackInterfacePointerCallbackMethod2 extends Callback {
    void callback(long uniffiHandle, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
