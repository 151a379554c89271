/*
 * Session hooks: a suspending wait on a keyboard-interactive challenge, and a two-string event.
 */
package unnamed;

public interface SessionCallbacks {
    Object awaitRequest(KeyboardInteractiveChallenge keyboardInteractiveChallenge, ContinuationImpl3 continuationImpl3);

    void onEvent(String str, String str2);
}
