/*
 * Yields one float value each time getValue is called.
 */
package unnamed;

public interface FloatProvider {
    public float getValue();
}
