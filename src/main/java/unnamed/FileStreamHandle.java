/*
 * An InputStream that forwards reads and available() to a FileInputStream and deletes the backing
 * file when closed, so the file lasts only as long as the reader keeps the stream open. The kind
 * byte changes close alone. Kind 0 ignores the result of the delete, and any other kind logs a
 * warning under the "ScpTransport" tag when delete returns false. The single-argument constructor
 * opens the file itself and uses kind 1, while the two-argument constructor takes a stream the
 * caller has already opened and uses kind 0.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileStreamHandle extends InputStream {
    public final File file;
    public final FileInputStream stream;
    // 1 logs a failed delete of the file on close, 0 ignores it
    public final byte kind;

    /**
     * Kind 0, for a stream the caller opened. From here on this object closes that stream and
     * deletes the file.
     */
    public FileStreamHandle(FileInputStream fileInputStream, File file) {
        this.kind = 0;
        this.stream = fileInputStream;
        this.file = file;
    }

    /** Kind 1 (ScpTransport's spool file): a failed delete on close is logged. */
    public FileStreamHandle(FileInputStream fileInputStream, File file, byte kind) {
        this.kind = kind;
        this.stream = fileInputStream;
        this.file = file;
    }

    @Override
    public final int available() throws IOException {
        byte b = this.kind;
        FileInputStream inputStream = this.stream;
        // Both branches forward unchanged; kind matters only in close.
        switch (b) {
            case 0:
                return inputStream.available();
            default:
                return inputStream.available();
        }
    }

    @Override
    public final void close() throws IOException {
        byte b = this.kind;
        FileInputStream inputStream = this.stream;
        File file = this.file;
        switch (b) {
            case 0:
                try {
                    inputStream.close();
                } finally {
                    // The delete sits in finally, so the file is removed even when closing the
                    // stream throws, and that exception still propagates afterwards.
                    file.delete();
                }
                return;
            default:
                try {
                    inputStream.close();
                } finally {
                    // File.delete reports failure by returning false, not by throwing, so the
                    // return value is the only signal that can be logged.
                    if (!file.delete()) {
                        Log.w("ScpTransport", "Failed to delete spool " + file);
                    }
                }
                return;
        }
    }

    @Override
    public final int read(byte[] bArr, int offset, int length) throws IOException {
        byte b = this.kind;
        FileInputStream inputStream = this.stream;
        // getClass() throws NullPointerException for a null buffer before the underlying stream is
        // touched.
        bArr.getClass();
        switch (b) {
            case 0:
                return inputStream.read(bArr, offset, length);
            default:
                return inputStream.read(bArr, offset, length);
        }
    }

    @Override
    public final int read() throws IOException {
        byte b = this.kind;
        FileInputStream inputStream = this.stream;
        switch (b) {
            case 0:
                return inputStream.read();
            default:
                return inputStream.read();
        }
    }

    /**
     * The file is opened here, so a missing file throws FileNotFoundException before the object
     * exists. Kind 1 means a failed delete on close is logged.
     */
    public FileStreamHandle(File file) throws FileNotFoundException {
        this.kind = 1;
        this.file = file;
        this.stream = new FileInputStream(file);
    }
}
