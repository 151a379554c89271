package sh.haven.spice;

import com.sun.jna.Callback;

/** The vtable slot the library calls when it drops a callback handle. */
public interface UniffiCallbackInterfaceFree extends Callback {
    void callback(long handle) throws InternalException;
}
