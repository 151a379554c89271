/*
 * Three orientation choices: vertical, horizontal, or both at once.
 */
package unnamed;

public enum Axis {
    Vertical,
    Horizontal,
    Both;

    Axis() {
    }
}
