/*
 * Pairs an atomic reference, initially null, with a session lock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionHolder2 {

    public final AtomicReference current = new AtomicReference(null);
    public final SessionLock lock = new SessionLock();
}
