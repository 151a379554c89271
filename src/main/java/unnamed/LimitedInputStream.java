/*
 * Wraps a stream and counts the bytes consumed through read, skip, mark and reset, failing with
 * IOException once the count has reached limit. Each public read or skip first runs checkLimit,
 * then clamps its request to the bytes left, then adds what the inner stream actually delivered.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    public final long limit;
    public long bytesRead = 0;
    public long markPosition = 0;

    public LimitedInputStream(InputStream inputStream, long j) {
        super(inputStream);
        if (j < 0) {
            Checks.throwIllegalArgumentMessage("Limit may not be negative");
            throw null;
        }
        this.limit = j;
    }

    /**
     * Reaching the limit exactly is allowed, and only the next call fails. With limit 10 and ten
     * bytes read, the eleventh read throws; a limit of 0 fails the first read.
     */
    public final void checkLimit() throws IOException {
        long j = this.bytesRead;
        long j2 = this.limit;
        if (j >= j2) {
            throw new IOException(MessageBuilders.builderOf(j2, "Input stream limit exceeded. Limit was ", " and position ").append(this.bytesRead).toString());
        }
    }

    @Override
    public final int available() throws IOException {
        return super.available();
    }

    @Override
    public final void close() throws IOException {
        super.close();
    }

    public final int readByte() throws IOException {
        int read = super.read();
        // End of stream (-1) is not counted.
        if (read != -1) {
            this.bytesRead++;
        }
        return read;
    }

    public final int readBytes(byte[] bArr, int i, int i2) throws IOException {
        int read = super.read(bArr, i, i2);
        if (read > 0) {
            this.bytesRead += read;
        }
        return read;
    }

    public final long skipBytes(long j) throws IOException {
        long skip = super.skip(j);
        if (skip > 0) {
            this.bytesRead += skip;
        }
        return skip;
    }

    @Override
    public final int read() throws IOException {
        checkLimit();
        return readByte();
    }

    @Override
    public final void mark(int i) {
        super.mark(i);
        // The count is recorded here and restored by reset, so bytes re-read after reset are not
        // counted twice.
        this.markPosition = this.bytesRead;
    }

    @Override
    public final boolean markSupported() {
        return super.markSupported();
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        checkLimit();
        // checkLimit leaves at least one byte, so the clamp is never zero. With limit 100 and 90
        // read, a request for 50 asks for at most 10; the inner min keeps the long remainder
        // within int.
        return readBytes(bArr, i, Math.min(i2, (int) Math.min(2147483647L, this.limit - this.bytesRead)));
    }

    @Override
    public final void reset() throws IOException {
        super.reset();
        this.bytesRead = this.markPosition;
    }

    @Override
    public final long skip(long j) throws IOException {
        checkLimit();
        // Skips are clamped the same way, so they never move past the limit.
        return skipBytes(Math.min(j, (int) Math.min(2147483647L, this.limit - this.bytesRead)));
    }
}
