/*
 * A DismissBase with one added no-argument onDismiss callback.
 */
package unnamed;

public interface Dismissable extends DismissBase {
    void onDismiss();
}
