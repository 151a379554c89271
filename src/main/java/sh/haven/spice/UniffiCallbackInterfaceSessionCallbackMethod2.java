package sh.haven.spice;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/** A callback-interface method slot of the library's vtable. */
public interface UniffiCallbackInterfaceSessionCallbackMethod2 extends Callback {
    void callback(long uniffiHandle, Pointer outBuf, UniffiRustCallStatus statusBuffer);
}
