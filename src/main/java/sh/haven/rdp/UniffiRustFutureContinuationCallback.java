/*
 * Continuation native code calls with the poll's data and result.
 */
package sh.haven.rdp;

import com.sun.jna.Callback;

public interface UniffiRustFutureContinuationCallback extends Callback {
    void callback(final long data, final byte pollResult);
}
