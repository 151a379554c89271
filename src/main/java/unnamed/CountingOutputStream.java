/*
 * Output stream that discards what is written and only counts how many bytes were passed to it.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override // java.io.OutputStream
    public final void write(byte[] bytes, int offset, int length) {
        // A null array throws here, and only length is added to the count, while offset is not
        // read.
        bytes.getClass();
        this.count += length;
    }

    @Override // java.io.OutputStream
    public final void write(int b) {
        this.count++;
    }
}
