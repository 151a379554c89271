/*
 * Turns an Inflater into an InputStream by decompressing into an 8192-byte buffer and handing
 * bytes out from it. Both read methods call fill once readPosition has reached available. fill
 * resets both counters and inflates until it gets output, and fails if the inflater can give none.
 */
package unnamed;

import java.io.InputStream;
import java.util.zip.Inflater;

public final class InflatingInputStream extends InputStream {
    public final Inflater inflater;
    public final byte[] buffer = new byte[8192];
    public int readPosition = 0;
    public int available = 0;

    public InflatingInputStream(Inflater inflater) {
        this.inflater = inflater;
    }

    public final void fill() {
        try {
            this.readPosition = 0;
            this.available = 0;
            while (this.available == 0) {
                int read = this.inflater.inflate(this.buffer);
                this.available = read;
                // Zero output with the inflater finished or starved of input means no bytes can
                // come, so StreamErrors.fail is called and the loop is left instead of spinning.
                if (read == 0 && (this.inflater.finished() || this.inflater.needsInput())) {
                    StreamErrors.fail("Inflater underflow: no more input available");
                    break;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int read(byte[] b, int off, int len) {
        if (len == 0) {
            return 0;
        }
        if (this.readPosition >= this.available) {
            fill();
        }
        // Hands out at most what remains in the buffer, so one call may return fewer than len
        // bytes even when more data follows.
        int toRead = Math.min(len, this.available - this.readPosition);
        System.arraycopy(this.buffer, this.readPosition, b, off, toRead);
        this.readPosition += toRead;
        return toRead;
    }

    @Override
    public int read() {
        if (this.readPosition >= this.available) {
            fill();
        }
        int byteRead = this.buffer[this.readPosition];
        this.readPosition++;
        // Masking turns the signed byte into the 0 to 255 range that InputStream.read() returns.
        return byteRead & 255;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
