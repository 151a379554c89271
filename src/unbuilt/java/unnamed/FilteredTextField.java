/*
 * Adds composing, timing and edit-state fields to VncIconsAndUtils; no behavior.
 */
package unnamed;

public final class FilteredTextField extends VncIconsAndUtils {

    public boolean isComposing;
    public long lastTime;

    public EditState editState;
}
