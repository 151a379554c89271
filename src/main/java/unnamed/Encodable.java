/*
 * Contract for types that write their own encoded form to an output stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface Encodable {
    void encode(OutputStream output) throws IOException;
}
