/*
 * Declares start and stop, two lifecycle calls with no arguments and no result.
 */
package unnamed;

public interface Startable {

    public abstract void start();

    public abstract void stop();
}
