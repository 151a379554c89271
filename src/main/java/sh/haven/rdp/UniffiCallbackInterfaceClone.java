package sh.haven.rdp;

import com.sun.jna.Callback;

/** The vtable slot the library calls to get a second handle to the same callback object. */
public interface UniffiCallbackInterfaceClone extends Callback {
    long callback(long handle) throws InternalException;
}
