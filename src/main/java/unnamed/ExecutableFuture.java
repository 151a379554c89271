/*
 * Extends Future with an execute method that takes a Runnable and the Executor it is handed to.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture extends Future {
    void execute(Runnable r, Executor executor);
}
