package sh.haven.spice;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

/** A callback-interface method slot of the library's vtable. */
public interface UniffiCallbackInterfaceCursorCallbackMethod0 extends Callback {
    void callback(long uniffiHandle, RustBuffer.ByValue data, Pointer outBuf, UniffiRustCallStatus statusBuffer);
}
