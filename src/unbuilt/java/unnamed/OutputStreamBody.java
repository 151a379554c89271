/*
 * A byte sink whose node callback is a no-op, so subclasses supply only writeTo for an output
 * stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class OutputStreamBody implements ByteSink {
    @Override
    public final void handle(NodeBase node) {
    }

    public abstract void writeTo(OutputStream outputStream) throws IOException;
}
