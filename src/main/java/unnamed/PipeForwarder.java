package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies one output pipe of a Shizuku pipe session to the bridge's client as frames: kind 0 the
 * command's standard output (type 17), kind 1 its error output (type 18). It ends at end of
 * stream or on a read or write failure, closing the pipe.
 */
public final class PipeForwarder implements Runnable {
    public final ParcelFileDescriptor pipe;
    public final OutputStream out;
    public final byte kind;

    public PipeForwarder(ParcelFileDescriptor pipe, OutputStream out, byte kind) {
        this.pipe = pipe;
        this.out = out;
        this.kind = kind;
    }

    @Override
    public void run() {
        int type = kind == 0 ? 17 : 18;
        byte[] buffer = new byte[16384];
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(pipe)) {
            int read;
            while ((read = in.read(buffer)) > 0) {
                FrameWriter.writeFrame(out, type, read, buffer);
            }
        } catch (IOException e) {
            // The client or the pipe went away: the session's exit code still follows.
        }
    }
}
