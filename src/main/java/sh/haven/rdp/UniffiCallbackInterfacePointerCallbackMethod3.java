package sh.haven.rdp;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/** A callback-interface method slot of the rdp_transport vtable. */
public interface UniffiCallbackInterfacePointerCallbackMethod3 extends Callback {
    void callback(long uniffiHandle, short x, short y, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
