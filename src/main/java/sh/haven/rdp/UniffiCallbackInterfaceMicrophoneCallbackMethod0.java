package sh.haven.rdp;

import com.sun.jna.Callback;
import com.sun.jna.ptr.ByteByReference;

/** A callback-interface method slot of the rdp_transport vtable. */
public interface UniffiCallbackInterfaceMicrophoneCallbackMethod0 extends Callback {
    void callback(long uniffiHandle, int channels, short bpp, int samplesPerSec, ByteByReference uniffiOutReturn, UniffiRustCallStatus uniffiCallStatus);
}
