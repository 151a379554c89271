/*
 * Context key identified by a ThreadLocal. Two keys are equal when Objects2.areEqual accepts their
 * ThreadLocal references, and hashCode and toString both delegate to that ThreadLocal.
 */
package unnamed;

public final class ThreadLocalKey implements ContextKey {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadLocalKey)) {
            return false;
        }
        ThreadLocalKey adapter = (ThreadLocalKey) obj;
        if (!Objects2.areEqual(threadLocal, adapter.threadLocal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null threadLocal makes this throw NullPointerException.
        return threadLocal.hashCode();
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + threadLocal + ")";
    }
}
