/*
 * Wraps an output stream and adds the number of bytes written through it to a LongValueHolder that
 * the caller passes in and can read during or after writing. Each write goes to the wrapped stream
 * first, so a write that throws adds nothing.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream2 extends FilterOutputStream {
    public final LongValueHolder byteCount;

    public CountingOutputStream2(OutputStream outputStream, LongValueHolder longValueHolder) {
        super(outputStream);
        this.byteCount = longValueHolder;
    }

    @Override
    public final void write(byte[] bArr, int offset, int length) throws IOException {
        bArr.getClass();
        // The whole range goes to out in one call, not through FilterOutputStream's default that
        // loops over write(int), so each byte is counted once; write(buf, 4, 10) adds 10.
        this.out.write(bArr, offset, length);
        LongValueHolder longValueHolder = this.byteCount;
        longValueHolder.value += length;
    }

    @Override
    public final void write(int b) throws IOException {
        this.out.write(b);
        LongValueHolder longValueHolder = this.byteCount;
        longValueHolder.value++;
    }
}
