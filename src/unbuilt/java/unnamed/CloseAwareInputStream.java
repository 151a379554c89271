/*
 * Wraps an input stream; the id byte decides how close and skip behave. With id 0, close swaps the
 * wrapped stream for EmptyInputStream.INSTANCE without closing it, so later reads go to that
 * replacement. Any other id closes the wrapped stream and sets closed. Every read passes its
 * result to onRead, and available reports 0 once closed or when there is no wrapped stream.
 */
package unnamed;

import java.io.Closeable;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CloseAwareInputStream extends FilterInputStream {
    /**
     * Set only after the wrapped stream's close has succeeded; only available reads it.
     */
    public boolean closed;
    public final byte $id;

    public CloseAwareInputStream(InputStream stream, byte b1) {
        super(stream);
        $id = b1;
    }

    public void onRead(int i) {
        switch ($id) {
            case 1:
                synchronized (this) {}
                return;
            default:
                return;
        }
    }

    @Override
    public final int available() throws IOException {
        if (in != null && !closed) {
            return in.available();
        }
        return 0;
    }

    @Override
    public void close() {
        switch ($id) {
            case 0:
                in = EmptyInputStream.INSTANCE;
                return;
            default:
                closeUnderlying();
                return;
        }
    }

    public final void acknowledge(int i) {}

    /**
     * An IOException from close propagates unchanged and any other Exception is wrapped in one; in
     * both cases closed stays false.
     */
    public final void closeUnderlying() {
        try {
            Closeable in = this.in;
            byte[] bytes = TextConstants.BYTES;
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    throw e;
                } catch (Exception e) {
                    throw new IOException(e);
                }
            }
            this.closed = true;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final long skipUnderlying(long l) throws IOException {
        return in.skip(l);
    }

    @Override
    public final synchronized void mark(int i) {
        if (in != null) {
            in.mark(i);
        }
    }

    @Override
    public final boolean markSupported() {
        return in != null && in.markSupported();
    }

    @Override
    public final int read() throws IOException {
        int read = in.read();
        // onRead receives 1 for any byte read and -1 at end of stream, never the byte value
        // itself.
        onRead(read != -1 ? 1 : -1);
        return read;
    }

    @Override
    public final synchronized void reset() {
        // reset declares no checked exception, so an IOException from the wrapped reset leaves
        // through rethrow unchanged instead of being wrapped.
        try {
            try {
                in.reset();
                return;
            } catch (IOException e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public long skip(long l) throws IOException {
        // Only id 1 holds this object's lock during the skip; other ids skip without locking.
        switch ($id) {
            case 1:
                {
                    long skip;
                    synchronized (this) {
                        skip = in.skip(l);
                    }
                    return skip;
                }
            default:
                return skipUnderlying(l);
        }
    }

    @Override
    public final int read(byte[] bs) throws IOException {
        byte[] bytes = TextConstants.BYTES;
        int read = in.read(bs);
        // The array reads pass the raw count, -1 at end of stream included.
        onRead(read);
        return read;
    }

    @Override
    public final int read(byte[] bs, int i, int i1) throws IOException {
        int read = in.read(bs, i, i1);
        onRead(read);
        return read;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
