package unnamed;

import java.io.Serializable;

/**
 * The shape ComposableContentRenderer implements: six content arguments, the composer and the
 * changed flags, handed in untyped.
 */
public interface ComposeRendererFunction
extends Callable2 {
    /**
     * Eight-argument callback; the last parameter is typed Serializable rather than Object.
     */
    public Object handle(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Serializable eighth);
}
