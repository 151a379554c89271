/*
 * Wraps one AtomicReference that starts out null; both branches of the constructor's switch on
 * kind build the same empty reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicRefHolder {
    public final AtomicReference ref;

    public AtomicRefHolder(byte kind) {
        switch (kind) {
            case 1:
                this.ref = new AtomicReference(null);
                return;
            default:
                this.ref = new AtomicReference(null);
                return;
        }
    }
}
