/*
 * Defines three states, On, Off and Indeterminate, with no extra behaviour.
 */
package unnamed;

public enum TriState {
    On,
    Off,
    Indeterminate
}
