/*
 * Function reference singleton SLEEP, described by arity 1, Thread.class, name and JVM descriptor,
 * that calls Thread.sleep with a number of milliseconds and returns Unit.
 */
package unnamed;

public final class SleepFunction
extends FunctionRefBase
implements ResultCallback3 {
    public static final SleepFunction SLEEP;

    static {
        SLEEP = new SleepFunction(1, Thread.class, "sleep", "sleep(J)V", 0);
    }

    public SleepFunction(int n, Class clazz, String string, String string2, int n2) {
        super(n, clazz, string, string2, n2);
    }

    @Override
    public final Object invoke(Object object) {
        try {
            long l = ((Number)object).longValue();
            // A negative value makes Thread.sleep throw IllegalArgumentException; an interrupt
            // throws InterruptedException and clears the thread's interrupt flag, and either
            // reaches the caller unwrapped.
            Thread.sleep((long)l);
            return UnitHolder.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
