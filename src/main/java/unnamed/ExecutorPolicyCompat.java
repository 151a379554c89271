package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ExecutorPolicyCompat {
    // Looked up reflectively; null when the method is not available.
    public static final Method removeOnCancelPolicy;

    static {
        Method m;
        // Any Throwable during lookup leaves the field null, so class initialisation itself never
        // fails.
        try {
            m = ScheduledThreadPoolExecutor.class.getMethod(
                    "setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable e) {
            m = null;
        }
        removeOnCancelPolicy = m;
    }
}
