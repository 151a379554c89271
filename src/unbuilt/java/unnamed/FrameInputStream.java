/*
 * Base for filter streams whose subclasses implement readFrame to fill a GrowableByteBuffer from
 * the wrapped stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class FrameInputStream extends FilterInputStream {
    public FrameInputStream(InputStream in) {
        super(in);
    }

    public abstract int readFrame(GrowableByteBuffer buffer) throws IOException;
}
