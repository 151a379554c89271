/*
 * Lets a Closeable act as a Disposable2: dispose calls close and discards anything it throws.
 */
package unnamed;

import java.io.Closeable;

public interface CloseableDisposable extends Closeable, Disposable2 {
    @Override // unnamed.Disposable2
    default void dispose() {
        try {
            close();
        } catch (Throwable unused) {
        }
    }
}
