/*
 * Runs one of two coroutine bodies, chosen by kind, for a single File. Kind 0 polls until the file
 * exists or about ten seconds pass. Kind 1 installs the file as an APK by piping its bytes into a
 * shell "pm install" process started through ShizukuShell. invoke builds a fresh task with create
 * for the given completion and runs invokeSuspend on it at once with Unit, so each call starts
 * from a new task that shares only the file and kind. A successful install deletes the file and
 * returns true; a failed one throws an IOException holding the trimmed stdout and stderr.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class FileInstallTask extends ContinuationImpl3 implements Function2 {

    /**
     * Selects the body: 0 waits for the file and any other value installs it; create and invoke
     * map every nonzero value to the install path.
     */
    public final byte kind;
    public final File file;

    public FileInstallTask(File file, Continuation nf, byte kind) {
        // Arity 2 matches the two arguments of Function2.invoke, the scope and the completion.
        super(2, nf);
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation nf) {
        // Copies keep the same file and reduce kind to 0 or 1, so a task with kind 5 produces a
        // kind 1 copy.
        switch (this.kind) {
            case 0:

                return new FileInstallTask(file, nf, (byte) 0);
            default:
                return new FileInstallTask(file, nf, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitHolder unit = UnitHolder.INSTANCE;
        switch (this.kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation completion = (Continuation) obj2;

                ((FileInstallTask) this.create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope scope = (CoroutineScope) obj;
                Continuation completion = (Continuation) obj2;

                ((FileInstallTask) this.create(scope, completion)).invokeSuspend(unit);
                // Returns Boolean.TRUE once invokeSuspend returns; a failed install throws before
                // reaching this line.
                return Boolean.TRUE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (kind) {
                case 0:
                    // Rethrows a failure carried in result before any work is done.
                    AppUtils2.throwIfError(result);

                    int maxWaitTime = 10000;
                    int totalWaitTime = 0;
                    int sleepInterval = 100;

                    // Polls every 100 ms; after 100 sleeps (10000 ms) the loop ends and Unit is
                    // returned even if the file never appeared.
                    while (!this.file.exists() && totalWaitTime < maxWaitTime) {
                        Thread.sleep((long) sleepInterval);
                        totalWaitTime += sleepInterval;
                    }
                    return UnitHolder.INSTANCE;

                default:
                    AppUtils2.throwIfError(result);

                    long apkSize = file.length();
                    ShizukuShell shell = ShizukuShell.INSTANCE;
                    // With -S, pm reads an APK of apkSize bytes from standard input, so the size
                    // is taken from the file before streaming starts.
                    Process process = ShizukuShell.exec("pm install -S " + apkSize);
                    // Stream APK data to stdin
                    FileInputStream fis = new FileInputStream(file);

                    try {
                        OutputStream outputStream = process.getOutputStream();
                        // Copies the whole file into the process stdin in 8192-byte buffers.
                        CommonUtils.copyStream(fis, outputStream, 8192);
                    } catch (Throwable error) {
                        // On a copy failure the input stream is closed with the error attached as
                        // suppressed and the process is destroyed, then the same error propagates.
                        try {
                            throw error;
                        } finally {
                            Broadcast.closeWithSuppressed(fis, error);
                            process.destroy();
                        }
                    }

                    fis.close();
                    // Closing stdin marks the end of input for pm; it happens before waitFor so
                    // the process is not left waiting for more bytes.
                    process.getOutputStream().close();

                    int exitCode = process.waitFor();
                    InputStream inputStream = process.getInputStream();
                    Charset charset = TextCharsets.UTF_8;
                    // Both output streams are decoded as UTF-8 and trimmed before they are checked
                    // and reported.
                    String stdout = StringTools.trim(ReaderUtils.readAllText(new BufferedReader(
                            new InputStreamReader(inputStream, charset), 8192))).toString();
                    InputStream errorStream = process.getErrorStream();
                    String stderr = StringTools.trim(ReaderUtils.readAllText(new BufferedReader(
                            new InputStreamReader(errorStream, charset), 8192))).toString();
                    process.destroy();
                    // Success needs both a zero exit code and "Success" in stdout; for example,
                    // exit code 0 with only failure text in stdout still throws.
                    if (exitCode == 0 && StringTools.contains(stdout, "Success", false)) {
                        // The APK is removed only after a confirmed install.
                        this.file.delete();
                        return true;
                    } else {
                        // The message joins stdout and stderr with a space and trims the result,
                        // so an empty stderr leaves no trailing space.
                        throw new IOException(StringTools.trim("pm install failed: " + stdout + " " + stderr).toString());
                    }
            }
        } catch (Throwable undeclared) {
            // Every throwable, including InterruptedException from sleep and IOException from the
            // process, leaves unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
