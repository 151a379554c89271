/*
 * JNA callback type for the future poll functions, receiving a long and a byte.
 */
package sh.haven.spice;

import com.sun.jna.Callback;

public interface UniffiRustFutureContinuationCallback extends Callback {
    void callback(long data, byte pollResult);
}
