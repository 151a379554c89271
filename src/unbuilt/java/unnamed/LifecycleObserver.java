/*
 * Lifecycle callbacks that each receive a Provider2 owner; empty default bodies let implementers
 * override only the events they need.
 */
package unnamed;

public interface LifecycleObserver extends LifecycleBase {
    default void onCreate(Provider2 owner) {
    }

    default void onResume(Provider2 owner) {
    }

    default void onPause(Provider2 owner) {
    }

    default void onStart(Provider2 owner) {
    }

    default void onStop(Provider2 owner) {
    }

    default void onDestroy(Provider2 owner) {
    }
}
