/*
 * Callback given a work spec id and a boolean state on each change.
 */
package unnamed;

public interface StateChangeListener {
    void onStateChanged(WorkSpecId workSpecId, boolean state);
}
