/*
 * Holds a ViewState3 and a flag that is true for any non-zero int.
 */
package unnamed;

public final class FlaggedValue {
    public final boolean enabled;
    public final ViewState3 value;

    public FlaggedValue(int i, ViewState3 value) {
        this.enabled = i != 0;
        this.value = value;
    }
}
