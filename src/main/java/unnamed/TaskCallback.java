/*
 * Base for tasks: subclasses supply run2 and may override onCancel, which does nothing by default.
 */
package unnamed;

public abstract class TaskCallback {
    public void onCancel() {
    }

    public abstract void run2();
}
