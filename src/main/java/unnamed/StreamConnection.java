/*
 * Two-way connection that exposes an input stream and an output stream and can be closed; getTag
 * returns null unless an implementation overrides it.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public interface StreamConnection {
    void close();

    default String getTag() {
        return null;
    }

    InputStream getInputStream();

    OutputStream getOutputStream();
}
