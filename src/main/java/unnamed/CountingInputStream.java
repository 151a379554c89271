/*
 * Wraps an InputStream in one of two modes chosen by the constructor. Mode 0 adds every byte read
 * to an AtomicLong. Mode 1 ties an SMB File to the stream, so closing the stream also closes the
 * file. Each overridden method reads mode and branches, and the counter field holds whichever
 * object that mode needs.
 */
package unnamed;

import com.hierynomus.smbj.share.File;
import com.hierynomus.smbj.share.Open;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicLong;

public final class CountingInputStream extends InputStream {
    public final byte mode;

    public final InputStream stream;
    /**
     * Holds an AtomicLong starting at 0 in mode 0 and the File in mode 1; the casts in close and
     * read rely on that pairing.
     */
    public final Object counter;

    public CountingInputStream(InputStream inputStream) { 
        super();
        this.mode = 0;
        this.stream = inputStream; 
        this.counter = new AtomicLong(0L); 
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        byte mode = this.mode;
        
        InputStream stream = this.stream;
        switch (mode) {
            case 0: {
                return stream.available();
            }
            default: {
                return stream.available();
            }
        }
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        byte mode = this.mode;
        
        InputStream stream = this.stream;
        switch (mode) {
            case 0: {
                stream.close();
                return;
            }
            default: {
                // Closing the file in finally means it is closed even when closing the stream
                // throws.
                Open file = (File) this.counter;
                try {
                    stream.close();
                }
                finally {
                    file.close();
                }
            }
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] b, int off, int len) throws IOException {
        byte mode = this.mode;
        
        InputStream stream = this.stream;
        // Throws NullPointerException for a null buffer before any read, in both modes.
        b.getClass();
        switch (mode) {
            case 0: {
                int read = stream.read(b, off, len);
                // Only positive counts are added, since -1 marks end of stream and 0 reads
                // nothing. For example, reads returning 512, 100 and -1 leave the counter at 612.
                if (read > 0) {
                    ((AtomicLong) this.counter).addAndGet(read);
                }
                return read;
            }
            default: {
                return stream.read(b, off, len);
            }
        }
    }

    public CountingInputStream(InputStream inputStream, File file) {
        super();
        this.mode = 1;
        this.stream = inputStream; 
        this.counter = file;
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        byte mode = this.mode;
        
        InputStream stream = this.stream;
        switch (mode) {
            case 0: {
                int read = stream.read();
                // read() returns -1 at end of stream and 0 to 255 otherwise, so only real bytes
                // raise the count by one.
                if (read >= 0) {
                    ((AtomicLong) this.counter).incrementAndGet();
                }
                return read;
            }
            default: {
                return stream.read();
            }
        }
    }
}
