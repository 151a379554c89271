/*
 * Contract for controlling one HTTP call: cancel it, fail it with a cause, release it, or get its
 * request.
 */
package unnamed;

import java.io.IOException;

public interface CallHandle {
    void cancel();

    void fail(HttpCall request, IOException e);

    void release();

    jg6 getRequest();
}
