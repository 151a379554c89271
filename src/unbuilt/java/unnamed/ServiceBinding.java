/*
 * Holds binding state for one component: a connection handle, a bound flag, a queue of pending
 * items and a retry count. It starts unbound, with an empty queue and zero retries; ArrayDeque
 * refuses null elements.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceBinding {
    public final ComponentName componentName;
    public ServiceConnectionHandle connection;
    public boolean bound = false;
    public final ArrayDeque pendingQueue = new ArrayDeque();
    public int retryCount = 0;

    public ServiceBinding(ComponentName componentName) {
        this.componentName = componentName;
    }
}
