/*
 * Picks the message from b: 1 gives the coroutine-scope text, and any other value gives the
 * rememberCoroutineScope text.
 */
package unnamed;

public final class ScopeLeftCompositionException extends CancelledScopeException {
    public ScopeLeftCompositionException(byte b) {
        super(b == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", (byte) 1);
    }
}
