/*
 * Holds a growable vector of references, starting with sixteen slots, and one ReferenceQueue.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

public final class WeakReferencePool {

    public final ObjectVector references = new ObjectVector(new Reference[16]);
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
}
