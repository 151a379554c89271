/*
 * Streams a remote file over SFTP into a PipedOutputStream, starting at offset. Failures are
 * wrapped in TransferException and stored in the shared AtomicReference instead of being thrown.
 * The pipe is then closed, so the reading side sees end of stream and can check the reference for
 * an error.
 */
package unnamed;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import java.io.IOException;
import java.io.PipedOutputStream;
import java.util.concurrent.atomic.AtomicReference;

public final class SftpDownloadTask implements Runnable {
    public final AtomicReference error;
    public final PipedOutputStream output;
    public final long offset;
    public final ChannelSftp channel;
    public final String remotePath;

    public SftpDownloadTask(SftpSessionAdapter session, AtomicReference error, PipedOutputStream output, long offset, ChannelSftp channel, String remotePath) {
        this.error = error;
        this.output = output;
        this.offset = offset;
        this.channel = channel;
        this.remotePath = remotePath;
    }

    @Override
    public final void run() {
        AtomicReference errorRef = this.error;
        PipedOutputStream out = this.output;
        ChannelSftp sftp = this.channel;
        String path = this.remotePath;
        long start = this.offset;
        // resume mode when starting past the beginning of the file
        int mode = start > 0L ? 1 : 0;
        try {
            try {
                // unreachable throws that let the JSch and I/O handlers below compile
                if (false) {
                    throw (JSchException) null;
                }
                if (false) {
                    throw (IOException) null;
                }
                // Writes block once the pipe's buffer is full, so the reader must consume the
                // stream on another thread.
                sftp.get(path, out, null, mode, start);
            } catch (SftpException e) {
                throw new TransferException(e.getMessage(), e);
            } catch (JSchException e) {
                throw new TransferException(e.getMessage(), e);
            } catch (IOException e) {
                throw new TransferException(e.getMessage(), e);
            }
        } catch (Throwable e) {
            try {
                errorRef.set(e);
            } catch (Throwable setFailure) {
                try {
                    out.close();
                } catch (Throwable ignored) {
                }
                // If recording fails, the pipe is still closed before that failure propagates.
                throw setFailure;
            }
        }
        try {
            out.close();
        } catch (Throwable ignored) {
        }
    }
}
