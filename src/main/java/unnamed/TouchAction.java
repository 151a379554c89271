/*
 * Names the distinct touch events a gesture handler can receive, including a timeout and a cancel.
 */
package unnamed;

public enum TouchAction {
    Up,

    Drag,

    Timeout,

    Cancel,
}
