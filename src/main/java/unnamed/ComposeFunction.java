package unnamed;

import java.io.Serializable;

public interface ComposeFunction
extends Callable2 {
    /**
     * Eight-argument callback; the last parameter is typed Serializable rather than Object.
     */
    public Object handle(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Serializable eighth);
}
