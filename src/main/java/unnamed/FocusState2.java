/*
 * Three focus states, with the unfocused state split by whether the field holds content.
 */
package unnamed;

public enum FocusState2 {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty;
}
