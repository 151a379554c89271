/*
 * A single method that exposes some value as an untyped Object.
 */
package unnamed;

public interface ValueHolder5 {
    Object getValue();
}
