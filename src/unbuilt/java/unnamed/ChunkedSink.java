/*
 * Writes a body in HTTP chunked transfer encoding on the connection's sink: each nonempty write
 * becomes one chunk, and close appends the zero-size last chunk and the closing CRLF that end the
 * body.
 */
package unnamed;

public final class ChunkedSink implements gb7 {
    public boolean closed;
    public final ie3 connection;
    public final sx2 timeout;

    public ChunkedSink(ie3 connection) {
        this.connection = connection;
        this.timeout = new sx2(((b66) connection.c.d).a.c());
    }

    @Override
    public final pl8 c() {
        return this.timeout;
    }

    @Override
    public final synchronized void close() {
        // A second close returns early, so the terminator is written once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        b66 sink = (b66) this.connection.c.d;
        sink.O("0\r\n\r\n");
        ((b66) this.connection.c.d).flush();
        sx2 forwardingTimeout = this.timeout;
        ie3 codec = this.connection;
        pl8 delegate = forwardingTimeout.e;
        forwardingTimeout.e = pl8.d;
        delegate.a();
        delegate.b();
        codec.d = 3;
    }

    @Override
    public final synchronized void flush() {
        // flush after close does nothing.
        if (this.closed) {
            return;
        }
        ((b66) this.connection.c.d).flush();
    }

    @Override
    public final void q0(u90 buffer, long j) {
        if (!this.closed) {
            // A zero-byte write is skipped, since a chunk of size zero would end the body early.
            if (j == 0) {
                return;
            }
            b66 sink = (b66) this.connection.c.d;
            if (!sink.c) {
                // chunk header: hexadecimal size, payload, trailing CRLF
                sink.b.y0(j);
                sink.a();
                sink.O("\r\n");
                sink.q0(buffer, j);
                sink.O("\r\n");
                return;
            }
            mf.o("closed");
            return;
        }
        mf.o("closed");
    }
}
