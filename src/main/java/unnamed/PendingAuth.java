package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/**
 * A prompt waiting for the user's answer: resultHandler takes the answer (ActionLambda variant 0
 * passes the first answer given, or ""); result completes with null when the prompt is dismissed
 * unanswered (DispatchTask4 tag 22).
 */
public final class PendingAuth {
    /** Takes the user's answer. */
    public interface ResultHandler {
        void onSuccess(String answer);
    }

    public final CompletableDeferred result;
    public final ResultHandler resultHandler;

    public PendingAuth(CompletableDeferred result, ResultHandler resultHandler) {
        this.result = result;
        this.resultHandler = resultHandler;
    }
}
