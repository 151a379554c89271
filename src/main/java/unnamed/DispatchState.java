/*
 * Three dispatch states, with Unknown as a third value beside the two definite ones.
 */
package unnamed;

public enum DispatchState {
    Unknown,
    Dispatching,
    NotDispatching,
}
