/*
 * Input stream wrapper that reads lines into a GrowableByteBuffer under a length limit and records
 * whether reading has begun and whether end of stream was last seen. If the wrapped stream is
 * itself a FrameInputStream, readFrame delegates to it and no limit is applied here. Otherwise
 * readFrame reads one byte at a time up to and including a newline. read, read(byte[], int, int)
 * and readFrame all update readStarted and reachedEnd.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LineLimitInputStream extends FrameInputStream {
    public final int maxLineLength;
    public boolean readStarted = false;
    public boolean reachedEnd = false;
    public final FrameInputStream wrapped;

    public LineLimitInputStream(InputStream inputStream, int i) {
        super(inputStream);
        this.wrapped = inputStream instanceof FrameInputStream ? (FrameInputStream) inputStream : null;
        this.maxLineLength = i;
    }

    @Override // unnamed.FrameInputStream
    public final int readFrame(GrowableByteBuffer growableByteBuffer) throws IOException {
        int i;
        FrameInputStream frameInputStream = this.wrapped;
        if (frameInputStream == null) {
            i = 0;
            while (true) {
                int read = this.in.read();
                if (read != -1) {
                    growableByteBuffer.appendByte(read);
                    i++;
                    int i3 = this.maxLineLength;
                    // A limit of zero or less turns the check off. The test uses the buffer's
                    // whole size, including bytes it held before this call. With a limit of 4 and
                    // an empty buffer, the fourth byte appended throws, even if it is a newline.
                    if (i3 > 0 && growableByteBuffer.size >= i3) {
                        StringBuilder sb = new StringBuilder("Maximum line length limit ( ");
                        throw new LineLimitExceededException(HashUtils.appendWithSuffix(sb, this.maxLineLength, ") exceeded"));
                    }
                    // keep reading until the end of the line
                    if (read != 10) {
                        continue;
                    }
                }
                // End of stream with nothing read returns -1. A last line without a newline
                // returns its byte count.
                if (i == 0 && read == -1) {
                    i = -1;
                }
                break;
            }
        } else {
            i = frameInputStream.readFrame(growableByteBuffer);
        }
        this.reachedEnd = i == -1;
        this.readStarted = true;
        return i;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        int read = this.in.read();
        this.reachedEnd = read == -1;
        this.readStarted = true;
        return read;
    }

    @Override // java.io.InputStream
    public final long skip(long j) throws IOException {
        if (j <= 0) {
            return 0L;
        }
        // Reads through a buffer of at most 8192 bytes and returns the count actually consumed,
        // which is less than requested if the stream ends.
        byte[] bArr = new byte[j > 8192 ? 8192 : (int) j];
        int i = 0;
        long i2 = 0;
        while (j > 0 && (i = read(bArr)) != -1) {
            i2 += i;
            j -= i;
        }
        return i2;
    }

    public final String toString() {
        return "[LineReaderInputStreamAdaptor: " + this.wrapped + "]";
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.in.read(bArr, i, i2);
        this.reachedEnd = read == -1;
        this.readStarted = true;
        return read;
    }
}
