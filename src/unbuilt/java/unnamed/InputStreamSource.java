/*
 * Adapts an InputStream to ByteSource; each read call fills at most the free part of one segment
 * at the tail of the sink buffer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements ByteSource {
    public final InputStream input;
    public final Timeout timeout;

    public InputStreamSource(InputStream inputStream, Timeout timeout2) {
        this.input = inputStream;
        this.timeout = timeout2;
    }

    @Override
    public final long read(Buffer3 sink, long byteCount) {
        try {
            Segment segment;
            // A zero count returns at once, without checking the timeout or touching the stream.
            if (byteCount == 0) {
                return 0;
            } else if (byteCount >= 0) {
                try {
                    this.timeout.throwIfReached();
                    segment = sink.writableSegment(1);
                    // A read never crosses the end of the 8192-byte segment: with limit 8000 and
                    // byteCount 1000, the cap is 192.
                    int min = (int) Math.min(byteCount, (long) (8192 - segment.limit));
                    int read = this.input.read(segment.data, segment.limit, min);
                    if (read == -1) {
                        // At end of stream, a segment that is still empty is popped and recycled,
                        // so the sink keeps no empty tail.
                        if (segment.pos == segment.limit) {
                            sink.head = segment.pop();
                            SegmentPool.recycle(segment);
                        }
                        return -1;
                    }
                    segment.limit += read;
                    long j = (long) read;
                    // The segment limit and the sink size grow by the same count, which keeps the
                    // two in step.
                    sink.size += j;
                    return j;
                } catch (AssertionError e) {
                    // An AssertionError that IoErrors.isIoFailure accepts becomes an IOException;
                    // any other one propagates unchanged.
                    if (IoErrors.isIoFailure(e)) {
                        throw new IOException((Throwable) e);
                    }
                    throw e;
                }
            } else {
                Preconditions.throwIllegalArgumentValue(Strings.concat(byteCount, "byteCount < 0: "));
                return 0;
            }
        } catch (Throwable th) {
            // Rethrows checked exceptions such as IOException without declaring them.
            throw rethrow(th);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final void close() throws IOException {
        this.input.close();
    }

    @Override
    public final String toString() {
        return "source(" + this.input + ")";
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
