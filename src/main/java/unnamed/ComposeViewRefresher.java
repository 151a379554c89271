/*
 * Runs a one-shot task picked by the mode byte. Mode 1 does nothing, and every other value, 0
 * included, warms up the Shizuku shell: it runs the command "true" through ShizukuShell.exec and
 * reads all of its output. The warm-up only ever clears ShizukuShell.warmedUp, which happens when
 * the shell is unavailable or when an Exception escapes; success just logs a debug line.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Runnable whose work depends on mode. Mode 0 re-applies the layout-bounds flag to every
 * registered compose view. Mode 1 does nothing. Any other value warms up the Shizuku shell.
 * (This copy holds mode 1 and the warm-up; mode 0 and the text-cursor constructor wait in
 * src/unbuilt with the whole class.)
 */
public final class ComposeViewRefresher implements Runnable {
    public final byte mode;

    public ComposeViewRefresher(byte mode) {
        this.mode = mode;
    }

    private final void idle() {}

    @Override
    public final void run() {
        switch (mode) {
            case 1:
                break;
            default: {
                try {
                    ShizukuShell shizukuShell = ShizukuShell.INSTANCE;
                    if (!ShizukuShell.isAvailable()) {
                        ShizukuShell.warmedUp = false;
                        return;
                    }
                    Process exec = ShizukuShell.exec("true");
                    InputStream inputStream = exec.getInputStream();
                    // getClass() throws NullPointerException on a null stream, and the outer catch
                    // turns that into a skipped warm-up.
                    inputStream.getClass();
                    Charset charset = TextCharsets.DEFAULT;
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                    // On a read failure the reader goes to Broadcast.closeFinally with the
                    // failure, which is then rethrown; an Error rethrown here passes the outer
                    // catch, which takes only Exception.
                    try {
                        StreamTextUtils.readAllText(reader);
                    } catch (Throwable e) {
                        Broadcast.closeFinally(reader, e);
                        throw e;
                    }
                    reader.close();
                    // Standard output is read to its end and closed before standard error, and
                    // both happen before waitFor, so the method returns only after all output is
                    // read and the process has exited.
                    InputStream errorStream = exec.getErrorStream();
                    errorStream.getClass();
                    BufferedReader errorReader = new BufferedReader(new InputStreamReader(errorStream, charset), 8192);
                    try {
                        StreamTextUtils.readAllText(errorReader);
                    } catch (Throwable e) {
                        Broadcast.closeFinally(errorReader, e);
                        throw e;
                    }
                    errorReader.close();
                    exec.waitFor();
                    Log.d("WaylandSocket", "Shizuku shell warmed up");
                    return;
                } catch (Exception e) {
                    StringFormatter.logJoined("Shizuku warm-up skipped: ", e.getMessage(), "WaylandSocket");
                    ShizukuShell.warmedUp = false;
                    return;
                }
            }
        }
    }
}
