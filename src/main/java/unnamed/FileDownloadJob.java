/*
 * A coroutine body that copies one remote file into a caller-supplied OutputStream. The byte
 * variant picks the route, and create copies it into each new instance. Variant 0 downloads
 * through the view model's rclone remote into a temporary cache file, streams that file into the
 * sink, publishes a finished TransferProgress and deletes the file. Any other variant hands the
 * sink to the view model's smbClient together with a progress callback. Both routes require the
 * matching connection field on the view model to be non-null when the job runs.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class FileDownloadJob extends ContinuationImpl3 implements Function2 {
    /**
     * Chooses the transfer route in create, invoke and invokeSuspend: 0 selects rclone and every
     * other value selects the smbClient route.
     */
    public final byte variant;
    public final SftpViewModel viewModel;
    public final SftpEntry sftpEntry;
    /**
     * Written to but never closed here, so the caller keeps ownership of the stream.
     */
    public final OutputStream sink;

    public FileDownloadJob(SftpViewModel sftpViewModel, SftpEntry sftpEntry, OutputStream outputStream, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.viewModel = sftpViewModel;
        this.sftpEntry = sftpEntry;
        this.sink = outputStream;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                OutputStream outputStream = this.sink;
                return new FileDownloadJob(this.viewModel, this.sftpEntry, outputStream, continuation, (byte) 0);
            default:
                OutputStream outputStream2 = this.sink;
                return new FileDownloadJob(this.viewModel, this.sftpEntry, outputStream2, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                FileDownloadJob fileDownloadJob = (FileDownloadJob) create((CoroutineScope) obj, (Continuation) obj2);
                UnitHolder unitHolder2 = UnitHolder.INSTANCE;
                fileDownloadJob.invokeSuspend(unitHolder2);
                return unitHolder2;
            default:
                FileDownloadJob fileDownloadJob2 = (FileDownloadJob) create((CoroutineScope) obj, (Continuation) obj2);
                UnitHolder unitHolder3 = UnitHolder.INSTANCE;
                fileDownloadJob2.invokeSuspend(unitHolder3);
                return unitHolder3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.variant) {
                case 0: {
                    // Rethrows a failure carried in the resume value before any transfer work
                    // starts.
                    AppUtils2.throwIfError(obj);
                    SftpViewModel sftpViewModel2 = this.viewModel;
                    String str = sftpViewModel2.rcloneRemote;
                    if (str != null) {
                        SftpEntry sftpEntry2 = this.sftpEntry;
                        OutputStream outputStream = this.sink;
                        // The temporary file takes the last path component of the entry name, so
                        // an entry named "docs/a.txt" is staged as "rclone_dl_a.txt" in the app
                        // cache directory.
                        File file = new File(sftpViewModel2.context.getCacheDir(), StringFormatting.concat("rclone_dl_", new File(sftpEntry2.name).getName()));
                        try {
                            FileSystemFactory fileSystemFactory = sftpViewModel2.rclone;
                            String str2 = sftpEntry2.path;
                            String parent = file.getParent();
                            parent.getClass();
                            String name = file.getName();
                            name.getClass();
                            // The download receives the parent directory and file name separately,
                            // and the two getClass calls before it make a null value fail here.
                            fileSystemFactory.download(str, str2, parent, name);
                            FileInputStream fileInputStream = new FileInputStream(file);
                            try {
                                CommonUtils.copyStream(fileInputStream, outputStream, 8192);
                            } catch (Throwable th) {
                                // On a copy failure the stream is closed with the original error
                                // kept, and that error then reaches the outer handler, which
                                // deletes the temporary file.
                                Closeables.closeFinally(fileInputStream, th);
                                throw th;
                            }
                            fileInputStream.close();
                            ValueStateFlow transferState = sftpViewModel2.transferState;
                            // Reports the entry size as both the transferred and the total amount,
                            // because the data is already fully copied at this point.
                            TransferProgress transferProgress = new TransferProgress(sftpEntry2.name, sftpEntry2.size, sftpEntry2.size, false);
                            transferState.getClass();
                            transferState.updateState(null, transferProgress);
                        } catch (Throwable th) {
                            // Deleting on both the failure and the success path keeps staged
                            // copies from building up in the cache directory.
                            file.delete();
                            throw th;
                        }
                        file.delete();
                        return UnitHolder.INSTANCE;
                    }
                    Preconditions.throwIllegalStateMessage("Rclone not connected");
                    return null;
                }
                default: {
                    AppUtils2.throwIfError(obj);
                    SftpViewModel sftpViewModel3 = this.viewModel;
                    KeyStoreEntry keyStoreEntry = sftpViewModel3.smbClient;
                    if (keyStoreEntry != null) {
                        SftpEntry sftpEntry3 = this.sftpEntry;
                        OutputStream outputStream2 = this.sink;
                        // Unlike the rclone route, progress comes from a callback passed into the
                        // download, and no staging file is involved.
                        TransferProgressCallback progressCallback = new TransferProgressCallback(this.viewModel, sftpEntry3, (byte) 1);
                        keyStoreEntry.download(sftpEntry3.path, outputStream2, progressCallback);
                        return UnitHolder.INSTANCE;
                    }
                    Preconditions.throwIllegalStateMessage("SMB not connected");
                    return null;
                }
            }
        } catch (Throwable th) {
            // Every failure from either route, including the rethrows after cleanup, leaves here
            // unchanged rather than wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
