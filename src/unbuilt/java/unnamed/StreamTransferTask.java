/*
 * Runs one of two upload jobs as a coroutine body, picked by label at construction. Label 0
 * streams an InputStream to a remote path through the session adapter's SFTP channel, mapping the
 * collision policy to a put mode and reporting progress through a monitor built from the size and
 * a callback. Label 1 opens a local file and hands it to the key store entry's upload with a
 * progress callback, closing the stream on success and passing it to closeSuppressed on failure.
 * create copies the captures into a fresh task for a new continuation, and invoke runs that copy
 * straight away.
 */
package unnamed;

import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class StreamTransferTask extends ContinuationImpl3 implements Function2 {
    /**
     * Tells which constructor filled the four generic capture slots and so how create and
     * invokeSuspend cast them back; a mismatch would surface as ClassCastException.
     */
    public final byte label;
    public final Object firstCapture;
    public final Object secondCapture;
    public final String $path;
    public final long length;
    public final Object thirdCapture;
    public final Object fourthCapture;

    public StreamTransferTask(SftpSessionAdapter sftpSessionAdapter, CollisionPolicy collisionPolicy, InputStream inputStream, String path, long length, Function2 desktopToolHandler, Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.firstCapture = sftpSessionAdapter;
        this.secondCapture = collisionPolicy;
        this.thirdCapture = inputStream;
        this.$path = path;
        this.length = length;
        this.fourthCapture = desktopToolHandler;
    }

    public StreamTransferTask(File file, KeyStoreEntry keyStoreEntry, String path, long length, SftpViewModel sftpViewModel, String name, Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.firstCapture = file;
        this.secondCapture = keyStoreEntry;
        this.$path = path;
        this.length = length;
        this.thirdCapture = sftpViewModel;
        this.fourthCapture = name;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.label) {
            case 0:
                // Each call builds a new instance holding the same capture references; only the
                // continuation differs.
                return new StreamTransferTask((SftpSessionAdapter) this.firstCapture, (CollisionPolicy) this.secondCapture, (InputStream) this.thirdCapture, this.$path, this.length, (Function2) this.fourthCapture, continuation);
            default:
                return new StreamTransferTask((File) this.firstCapture, (KeyStoreEntry) this.secondCapture, this.$path, this.length, (SftpViewModel) this.thirdCapture, (String) this.fourthCapture, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.label) {
            case 0:
                ((StreamTransferTask) create(coroutineScope2, continuation)).invokeSuspend(UnitHolder.INSTANCE);
                return UnitHolder.INSTANCE;
            default:
                ((StreamTransferTask) create(coroutineScope2, continuation)).invokeSuspend(UnitHolder.INSTANCE);
                return UnitHolder.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            UnitHolder unitHolder = UnitHolder.INSTANCE;
            switch (this.label) {
                case 0: {
                    AppUtils2.throwIfError(obj);
                    CollisionPolicy collisionPolicy = (CollisionPolicy) this.secondCapture;
                    SftpSessionAdapter ext = (SftpSessionAdapter) this.firstCapture;
                    InputStream inputStream = (InputStream) this.thirdCapture;
                    String path = this.$path;
                    long size = this.length;
                    Function2 desktopToolHandler = (Function2) this.fourthCapture;
                    try {
                        // Never taken; makes the checked exceptions below catchable.
                        if (false) {
                            throw (SftpException) null;
                        }
                        if (false) {
                            throw (JSchException) null;
                        }
                        if (false) {
                            throw (IOException) null;
                        }
                        // Only the first two CollisionPolicy constants are handled: ordinal 0
                        // gives mode 0 and ordinal 1 gives mode 1, which in JSch's ChannelSftp are
                        // OVERWRITE and RESUME; any later constant throws IllegalDirection before
                        // a transfer starts.
                        int ordinal = collisionPolicy.ordinal();
                        int mode;
                        if (ordinal != 0) {
                            mode = 1;
                            if (ordinal != 1) {
                                throw new IllegalDirection();
                            }
                        } else {
                            mode = 0;
                        }
                        ext.sftp.put(inputStream, path, new TransferProgressMonitor(size, desktopToolHandler), mode);
                        return unitHolder;
                    } catch (SftpException e) {
                        // Transfer errors of these three types are logged with their message and
                        // cause, and the branch then returns null instead of Unit.
                        HavenLog.error(e.getMessage(), e);
                    } catch (JSchException e) {
                        HavenLog.error(e.getMessage(), e);
                    } catch (IOException e) {
                        HavenLog.error(e.getMessage(), e);
                    }
                    return null;
                }
                default: {
                    AppUtils2.throwIfError(obj);
                    // The stream is opened before the try, so a missing file throws
                    // FileNotFoundException straight to the outer catch with nothing to close.
                    FileInputStream fileInputStream = new FileInputStream((File) this.firstCapture);
                    KeyStoreEntry keyStoreEntry = (KeyStoreEntry) this.secondCapture;
                    String path = this.$path;
                    long size = this.length;
                    SftpViewModel sftpViewModel = (SftpViewModel) this.thirdCapture;
                    String name = (String) this.fourthCapture;
                    try {
                        keyStoreEntry.upload(fileInputStream, path, size, new TermuxInstaller(sftpViewModel, name, (byte) 7));
                    } catch (Throwable error) {
                        // On failure the stream and the error go to Broadcast.closeSuppressed in
                        // the finally, and the original error is rethrown unchanged.
                        try {
                            throw error;
                        } finally {
                            Broadcast.closeSuppressed(fileInputStream, error);
                        }
                    }
                    // Closed here only on success; the failure path has already passed the stream
                    // to closeSuppressed.
                    fileInputStream.close();
                    return unitHolder;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through sneakyThrow as the same object, so
            // callers see its original type, such as IOException, rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
