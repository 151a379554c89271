/*
 * A Failure subtype that carries the Throwable it is given.
 */
package unnamed;

public final class ProcessFailure extends Failure {
    public ProcessFailure(Throwable th) {
        super(th);
    }
}
