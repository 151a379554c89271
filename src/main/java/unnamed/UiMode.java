/*
 * Two run modes, interactive or headless, in this declaration order.
 */
package unnamed;

public enum UiMode {
    INTERACTIVE,
    HEADLESS
}
