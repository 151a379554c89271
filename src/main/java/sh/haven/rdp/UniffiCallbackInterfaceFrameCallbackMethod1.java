package sh.haven.rdp;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/** A callback-interface method slot of the rdp_transport vtable. */
public interface UniffiCallbackInterfaceFrameCallbackMethod1 extends Callback {
    void callback(long uniffiHandle, short width, short height, Pointer uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
