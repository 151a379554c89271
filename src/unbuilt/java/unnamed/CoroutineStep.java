package unnamed;

/**
 * await receives the continuation, and resume delivers a value back.
 */
public interface CoroutineStep {
    Object await(SuspendContinuation continuation);

    void resume(Object obj);
}
