/*
 * Copies a local file into the device's public Downloads area on behalf of an SftpViewModel.
 * invoke builds a fresh instance through create, which carries the captured fields forward with
 * the new continuation, then runs invokeSuspend with Unit. On API 29 and above the file is written
 * through a content resolver entry and the copied count is returned as a Long. Below 29 it is
 * copied into the Downloads directory, the owner is told the saved path, and Unit is returned.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class DownloadFileCoroutine extends ContinuationImpl3 implements Function2 {
    /**
     * Only picks the switch arm in create, invoke and invokeSuspend; both arms do the same work,
     * except that kind 0 reads the context into a local once.
     */
    public final byte kind;
    public final SftpViewModel owner;
    public final String fileName;
    public final File sourceFile;
    public final String mimeType;

    public DownloadFileCoroutine(SftpViewModel owner, File sourceFile, String fileName, String mimeType, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
        this.fileName = fileName;
        this.sourceFile = sourceFile;
        this.mimeType = mimeType;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a new instance with the same owner, file, name and MIME type but the given
        // continuation, keeping 0 as 0 and mapping any other kind to 1.
        switch(this.kind) {
            case 0: {
                String mimeType = this.mimeType;
                return new DownloadFileCoroutine(this.owner, this.sourceFile, this.fileName, mimeType, continuation, ((byte)0));
            }
            default: {
                String mimeType = this.mimeType;
                return new DownloadFileCoroutine(this.owner, this.sourceFile, this.fileName, mimeType, continuation, ((byte)1));
            }
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        byte kind = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        CoroutineScope scope = (CoroutineScope)scopeArg;
        Continuation continuation = (Continuation)continuationArg;
        switch(kind) {
            case 0: {
                // Each run happens on a new instance from create; the fields are final, so this
                // instance is never changed by a run.
                return ((DownloadFileCoroutine)this.create(scope, continuation)).invokeSuspend(unit);
            }
            default: {
                return ((DownloadFileCoroutine)this.create(scope, continuation)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object response) {
        try {
            byte kind = this.kind;
            Object result = UnitHolder.INSTANCE;
            SftpViewModel owner = this.owner;
            String fileName = this.fileName;
            String mimeType = this.mimeType;
            File sourceFile = this.sourceFile;
            switch(kind) {
                case 0: {
                    Context context = owner.context;
                    // The resume value is passed to throwIfError before any file is touched.
                    AppUtils2.throwIfError(response);
                    // API 29 and above go through the content resolver; older versions write
                    // straight into the public Downloads directory.
                    if(Build.VERSION.SDK_INT >= 29) {
                        ContentValues values = new ContentValues();
                        values.put("_display_name", fileName);
                        values.put("mime_type", mimeType);
                        // insert may return null; then the error is logged and the method returns
                        // null without copying anything.
                        Uri uri = context.getContentResolver().insert(SignatureKeyDispatcher.getDownloadsUri(), values);
                        if(uri != null) {
                            // A null output stream skips the copy and falls through to return
                            // null, with no log entry.
                            OutputStream output = context.getContentResolver().openOutputStream(uri);
                            if(output != null) {
                                long copied;
                                try {
                                    FileInputStream input = new FileInputStream(sourceFile);
                                    // Nested tries close the input before the output. If the copy
                                    // throws, the input is closed through closeSuppressed with the
                                    // failure, then the outer catch closes the output the same way
                                    // and rethrows the original failure.
                                    try {
                                        copied = CommonUtils.copyStream(input, output, 8192);
                                    }
                                    catch(Throwable failure) {
                                        Broadcast.closeSuppressed(input, failure);
                                        throw failure;
                                    }
                                    input.close();
                                }
                                catch(Throwable failure) {
                                    Broadcast.closeSuppressed(output, failure);
                                    throw failure;
                                }
                                output.close();
                                // The count returned by copyStream, which read the file in
                                // 8192-byte chunks, becomes the Long result; notifyFileSaved is
                                // not called on this path.
                                return Long.valueOf(copied);
                            }
                        }
                        else {
                            Preconditions.logError("Failed to create Downloads entry");
                        }

                        // Reached when insert or openOutputStream returned null; in both cases the
                        // caller gets null.
                        result = null;
                    }
                    else {
                        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        File target = new File(downloads, fileName);
                        // Canonical paths stop a name such as "../notes.txt" from leaving
                        // Downloads: it resolves to the parent folder, fails the prefix check, is
                        // logged and yields null.
                        if(!isInsideFolder(downloads, target)) {
                            Preconditions.logError("Failed to create Downloads entry");
                            return null;
                        }
                        FileIo.copyFile(sourceFile, target, true, 4);
                        String absolutePath = target.getAbsolutePath();
                        // The owner is told the absolute path and MIME type only after copyFile
                        // returns; this branch then returns Unit.
                        owner.notifyFileSaved(absolutePath, mimeType);
                    }

                    return result;
                }
                default: {
                    // Same sequence as kind 0, reading the context from owner at each use.
                    AppUtils2.throwIfError(response);
                    if(Build.VERSION.SDK_INT >= 29) {
                        ContentValues values = new ContentValues();
                        values.put("_display_name", fileName);
                        values.put("mime_type", mimeType);
                        Uri uri = owner.context.getContentResolver().insert(SignatureKeyDispatcher.getDownloadsUri(), values);
                        if(uri != null) {
                            OutputStream output = owner.context.getContentResolver().openOutputStream(uri);
                            if(output != null) {
                                long copied;
                                try {
                                    FileInputStream input = new FileInputStream(sourceFile);
                                    try {
                                        copied = CommonUtils.copyStream(input, output, 8192);
                                    }
                                    catch(Throwable failure) {
                                        Broadcast.closeSuppressed(input, failure);
                                        throw failure;
                                    }
                                    input.close();
                                }
                                catch(Throwable failure) {
                                    Broadcast.closeSuppressed(output, failure);
                                    throw failure;
                                }
                                output.close();
                                return Long.valueOf(copied);
                            }
                        }
                        else {
                            Preconditions.logError("Failed to create Downloads entry");
                        }

                        result = null;
                    }
                    else {
                        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        File target = new File(downloads, fileName);
                        if(!isInsideFolder(downloads, target)) {
                            Preconditions.logError("Failed to create Downloads entry");
                            return null;
                        }
                        FileIo.copyFile(sourceFile, target, true, 4);
                        String absolutePath = target.getAbsolutePath();
                        owner.notifyFileSaved(absolutePath, mimeType);
                    }

                    return result;
                }
            }
        }
        catch(Throwable thrown) {
            // Any throwable, checked or not, leaves through sneakyThrow unchanged, so an
            // IOException from the copy reaches the coroutine's caller as it is.
            throw sneakyThrow(thrown);
        }
    }

    // Returns whether the target file lies directly or indirectly within the given folder.
    private static boolean isInsideFolder(File folder, File target) throws IOException {
        // getCanonicalPath resolves ".." and symbolic links and may throw IOException, which
        // leaves invokeSuspend through its catch.
        String folderPath = folder.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // Appending the separator means a sibling folder such as Download2 does not count as
        // inside Download.
        String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
        return targetPath.startsWith(prefix);
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked and erased, so the original throwable is thrown as it is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
