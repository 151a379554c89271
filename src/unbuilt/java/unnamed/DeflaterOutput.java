/*
 * Owns an output buffer and, depending on kind, a stream to close. Kind 1 starts with only the
 * buffer, with no codec or stream. Any other kind builds a raw Deflater at the default level that
 * writes through a DeflaterSink into the buffer.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterOutput implements Closeable {

    public final byte kind;

    public Object codec;

    public Closeable stream;

    public final boolean flag;

    public final Buffer3 buffer;

    public DeflaterOutput(byte b, boolean z) {
        this.kind = b;
        int i = b;
        if (i == 1) {
            this.flag = z;
            this.buffer = new Buffer3();
            return;
        }
        this.flag = z;
        Buffer3 output = new Buffer3();
        this.buffer = output;
        // raw deflate stream without zlib header
        this.codec = new Deflater(-1, true);
        this.stream = new DeflaterSink(output, (Deflater) this.codec);
    }

    @Override
    public final void close() throws IOException {
        // Kind 0 closes the DeflaterSink directly. Any other kind closes the stream only if it is
        // set, then clears both references, so a second close does nothing.
        int i = this.kind;
        if (i == 0) {
            ((DeflaterSink) this.stream).close();
        } else {
            OutputCloseable closeable = (OutputCloseable) this.stream;
            if (closeable != null) {
                closeable.close();
            }
            this.stream = null;
            this.codec = null;
        }
    }
}
