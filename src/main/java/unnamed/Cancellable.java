/*
 * Contract for work that can be started and later cancelled.
 */
package unnamed;

public interface Cancellable {
    public void start();
    public void cancel();
}
