/*
 * Adapts an ItemCallback to a cancellable continuation: every dispatch is forwarded with its
 * message and int unchanged, and no other state is kept.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

public final class DelegatingCallback implements ItemCallback {
    public final CancellableContinuation callback;

    public DelegatingCallback(CancellableContinuation cancellableContinuation) {
        this.callback = cancellableContinuation;
    }

    @Override // unnamed.ItemCallback
    public final void dispatch(ChangeMessage changeMessage, int i) {
        this.callback.dispatch(changeMessage, i);
    }
}
