/*
 * Acts as one of two sinks chosen by kind: kind 0 compresses written bytes with a Deflater into a
 * buffered sink, and kind 1 writes bytes unchanged to an HTTP codec's connection sink. The target
 * and delegate fields change meaning with kind, and each method switches on it before casting
 * them. For kind 0, write feeds each source segment to the Deflater and deflate drains its output
 * into buffer segments; flush sync-flushes, and close finishes, ends and closes, in that order.
 */
package unnamed;

import java.util.zip.Deflater;

public final class DeflaterSink implements Sink {
    /**
     * 0 means target is the Deflater and delegate the wrapping buffered sink; any other value
     * means target is the codec and delegate a ForwardingTimeout over its connection sink's
     * timeout.
     */
    public final byte kind;
    public final Object target;
    public final Object delegate;
    public boolean closed;

    public DeflaterSink(Buffer3 sink, Deflater deflater) {
        this.kind = 0;

        BufferedSinkWrapper wrapped = new BufferedSinkWrapper(sink);
        this.delegate = wrapped;
        this.target = deflater;
    }

    public DeflaterSink(HttpStreamCodec context) {
        this.kind = 1;

        this.target = context;
        this.delegate = new ForwardingTimeout(((BufferedSinkWrapper) context.connection.sink).sink.timeout());
    }

    public void deflate(boolean syncFlush) {

            Deflater deflater = (Deflater) this.target;
            BufferedSinkWrapper wrapped = (BufferedSinkWrapper) this.delegate;

            Buffer3 buffer = wrapped.buffer;
            // Loops until the Deflater produces nothing and reports it needs input; a zero count
            // while it does not need input goes round again.
            while (true) {
                Segment tail = buffer.writableSegment(1);

                byte[] data = tail.data;
                int writable = tail.limit;
                // Free room runs from limit to the 8192-byte segment end; a tail with limit 8000
                // offers 192 bytes.
                int available = 8192 - writable;

                int count;
                try {
                    if (syncFlush) {
                        // Deflater.SYNC_FLUSH
                        count = deflater.deflate(data, writable, available, 2);
                    } else {
                        count = deflater.deflate(data, writable, available);
                    }
                } catch (IllegalStateException | NullPointerException e) {
                    // An ended Deflater throws these, and they are turned into an I/O error.
                    PrimitiveConfigFactory.throwIo("Deflater already closed", e);
                    return;
                }

                if (count > 0) {
                    tail.limit += count;
                    buffer.size += count;
                    wrapped.emitCompleteSegments();
                } else if (deflater.needsInput()) {
                    // An empty tail segment, taken by writableSegment but left without output,
                    // goes back to the pool.
                    if (tail.pos == tail.limit) {
                        buffer.head = tail.pop();
                        SegmentPool.recycle(tail);
                    }
                    return;
                }
            }

    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            case 0:

                    BufferedSinkWrapper wrapped = (BufferedSinkWrapper) delegate;

                    return wrapped.sink.timeout();

            default:

                    return (ForwardingTimeout) delegate;

        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:

                    Deflater deflater = (Deflater) this.target;
                    BufferedSinkWrapper wrappedSink = (BufferedSinkWrapper) this.delegate;

                    // Each step is tried even if an earlier one failed; the first error is kept
                    // and rethrown only after closed is set, so a second close does nothing.
                    if (!this.closed) {
                        Throwable thrown = null;

                        try {
                            deflater.finish();
                            this.deflate(false);
                        } catch (Throwable e) {
                            thrown = e;
                        }

                        try {
                            deflater.end();
                        } catch (Throwable e) {
                            if (thrown == null) {
                                thrown = e;
                            }
                        }

                        try {
                            wrappedSink.close();
                        } catch (Throwable e) {
                            if (thrown == null) {
                                thrown = e;
                            }
                        }

                        this.closed = true;

                        if (thrown != null) {
                            throw sneakyThrow(thrown);
                        }
                    }

                    return;

            default:

                    HttpStreamCodec context = (HttpStreamCodec) this.target;

                    if (!this.closed) {
                        // Marked closed before flushing, so later writes and flushes are refused
                        // even if this flush throws.
                        this.closed = true;

                        BufferedSinkWrapper root = (BufferedSinkWrapper) context.connection.sink;
                        root.flush();

                        ForwardingTimeout wrappedTimeout = (ForwardingTimeout) this.delegate;
                        Timeout timeout = wrappedTimeout.delegate;
                        // Swapping in Timeout.NONE detaches the connection's timeout from this
                        // sink before a and b are called on the old one.
                        wrappedTimeout.delegate = Timeout.NONE;

                        timeout.a();
                        timeout.b();

                        context.state = 3;
                    }

        }
    }

    @Override
    public final void flush() {
        switch (this.kind) {
            case 0:

                    // Sync-flush any deflated bytes to the underlying sink.
                    this.deflate(true);
                    ((BufferedSinkWrapper) this.delegate).flush();

                    return;

            default:

                    if (!this.closed) {
                        BufferedSinkWrapper wrapped = (BufferedSinkWrapper) ((HttpStreamCodec) this.target).connection.sink;

                        wrapped.flush();
                    }

        }
    }

    @Override
    public final void write(Buffer3 source, long byteCount) {
        switch (this.kind) {
            case 0:

                    Deflater deflater;
                    long inputLength;
                    Segment segment;
                    int length;
                    int compressed;

                    deflater = (Deflater) this.target;
                    ByteArrays.checkOffsetAndCount(source.size, 0, byteCount);
                    while (byteCount > 0) {
                        segment = source.head;

                        // Takes at most what the head segment holds; with byteCount 10000 and a
                        // full 8192-byte head, 8192 go now and 1808 on the next pass.
                        length = (int) Math.min(byteCount, segment.limit - segment.pos);

                        deflater.setInput(segment.data, segment.pos, length);
                        // deflate runs until the Deflater needs input, so all length bytes are
                        // consumed before the source is advanced.
                        this.deflate(false);

                        inputLength = source.size;

                        compressed = length;
                        source.size = inputLength - compressed;

                        segment.pos += length;
                        if (segment.pos == segment.limit) {
                            source.head = segment.pop();
                            SegmentPool.recycle(segment);
                        }

                        byteCount -= compressed;
                    }
                    // Clears the Deflater's input so it holds no reference to a segment array
                    // already returned to the pool.
                    deflater.setInput(ShapeFactory.EMPTY_BYTE_ARRAY, 0, 0);

                    return;

            default:

                    if (!this.closed) {
                        RangeChecks.checkOffsetAndCount(source.size, 0, byteCount);

                        BufferedSinkWrapper wrapped = (BufferedSinkWrapper) ((HttpStreamCodec) this.target).connection.sink;
                        wrapped.write(source, byteCount);
                    } else {
                        // Writes after close are not forwarded; the message goes to
                        // Preconditions.logError instead.
                        Preconditions.logError("closed");
                    }

        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:

                return "DeflaterSink(" + delegate + ")";

            default:

                return super.toString();

        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
