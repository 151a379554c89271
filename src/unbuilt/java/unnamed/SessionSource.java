/*
 * A Source that also exposes its session as an Orientation.
 */
package unnamed;

public interface SessionSource extends Source {
    Orientation getSession();
}
