/*
 * One method, run, taking an m06 input and a continuation.
 */
package unnamed;

public interface StepInvoker {
    Object run(m06 input, ContinuationImpl3 continuation);
}
