/*
 * Wraps a started Process and its three ParcelFileDescriptors as a PtySession with an exit future.
 * close() releases the input, output and error descriptors in turn, then destroys the process.
 * Each step has its own catch, so a failing close never stops the later ones.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class ProcessSession extends PtySession {

    public final Process process;
    /**
     * The descriptor fields are volatile and set to null by close, so other threads see a closed
     * session's null descriptors.
     */
    public volatile android.os.ParcelFileDescriptor inputFd;
    public volatile android.os.ParcelFileDescriptor outputFd;
    public volatile android.os.ParcelFileDescriptor errorFd;
    public final CompletableFuture exitFuture = new CompletableFuture();

    public ProcessSession(Process process,
                   android.os.ParcelFileDescriptor inputFd,
                   android.os.ParcelFileDescriptor outputFd,
                   android.os.ParcelFileDescriptor errorFd) {
        this.process = process;
        this.inputFd = inputFd;
        this.outputFd = outputFd;
        this.errorFd = errorFd;
    }

    @Override
    public final CompletableFuture getExitFuture() {
        return exitFuture;
    }

    @Override
    public final void close() {
        try {
            // Each field is read once into a local, so the null check and the close act on the
            // same descriptor.
            android.os.ParcelFileDescriptor input = inputFd;
            if (input != null) {
                input.close();
            }
        } catch (Throwable ignored) {
        }
        try {
            android.os.ParcelFileDescriptor output = outputFd;
            if (output != null) {
                output.close();
            }
        } catch (Throwable ignored) {
        }
        try {
            android.os.ParcelFileDescriptor error = errorFd;
            if (error != null) {
                error.close();
            }
        } catch (Throwable ignored) {
        }

        // Nulling the fields makes a second close skip the descriptors.
        inputFd = null;
        outputFd = null;
        errorFd = null;
        // The process is destroyed last, after its descriptors are closed.
        try {
            process.destroy();
        } catch (Throwable ignored) {

        }
    }
}
