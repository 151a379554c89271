/*
 * Supplies a shared stackless exception, or a new instance on each call when
 * StacklessException.recoverStackTraces is true.
 */
package unnamed;

public final class PreallocatedThrowable extends StacklessException {

    public static final PreallocatedThrowable INSTANCE = new PreallocatedThrowable();

    static {
        // The shared instance has its stack trace replaced once, at class load.
        INSTANCE.setStackTrace(StacklessException.EMPTY_STACK_TRACE);
    }

    public static PreallocatedThrowable getInstance() {
        if (StacklessException.recoverStackTraces) {
            return new PreallocatedThrowable();
        }
        return INSTANCE;
    }
}
