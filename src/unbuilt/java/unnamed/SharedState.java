/*
 * Holds one static AtomicReference, initialised to HavenUtils.EQUALITY_POLICY, shared by every
 * user of the class.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedState {
    public static final AtomicReference state = new AtomicReference<>(HavenUtils.EQUALITY_POLICY);
}
