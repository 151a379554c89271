/*
 * Completion handler that disposes its held resource whenever invoked, ignoring the cause, and
 * reports false for running on cancelling.
 */
package unnamed;

public final class DisposingObserver extends NodeContainer {

    public final Disposable2 disposable;

    public DisposingObserver(Disposable2 disposable2) {
        disposable = disposable2;
    }

    @Override
    public final boolean getOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable th) {
        disposable.dispose();
    }
}
