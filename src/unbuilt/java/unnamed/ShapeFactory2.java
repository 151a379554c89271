/*
 * Interface extending MarkerInterface with a single factory method that builds a Tracker from a
 * FunctionPair.
 */
package unnamed;

public interface ShapeFactory2 extends MarkerInterface {
    Tracker create(FunctionPair layoutDirection);
}
