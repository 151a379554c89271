package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The VM console reader over a real process: sh prints the guest's marker lines (CRLF and LF, a
 * port that does not parse, a repeated lock, a mount outside /mnt) and answers what is written to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessReaderTest {
    private final ProcessReader reader = new ProcessReader();

    /** Feeds the process's output into the reader's buffer under its lock, as the VM's console thread does. */
    private void start(String script) throws Exception {
        Process p = new ProcessBuilder("sh", "-c", script).redirectErrorStream(true).start();
        reader.process = p;
        Thread pump = new Thread(() -> {
            try (Reader in = new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8)) {
                char[] buf = new char[1024];
                int n;
                while ((n = in.read(buf)) >= 0) {
                    synchronized (reader.lock) {
                        reader.output.append(buf, 0, n);
                    }
                }
            } catch (Exception ignored) {
                // the process is gone
            }
        });
        pump.setDaemon(true);
        pump.start();
    }

    @After
    public void tearDown() {
        reader.destroy();
    }

    @Test
    public void readsTheGuestMarkersAndAnswers() throws Exception {
        start("printf 'booting\\r\\nHVNPORT:abc\\nHVNPORT:5555\\r\\nHVNLOCKED:1-1\\r\\nHVNLOCKED:1-1\\n"
                + "HVNLOCKED:2-3\\nHVNMOUNT:/mnt/share\\nHVNMOUNT:/etc\\nREADY\\n';"
                + " while read line; do echo \"got:$line\"; done");
        assertTrue(reader.waitFor("READY", 10000L, false, null));

        assertEquals(Integer.valueOf(5555), reader.findPort(0));
        assertEquals(Arrays.asList("1-1", "2-3"), reader.findLockedDevices(0));
        assertEquals(Collections.singletonList("/mnt/share"), reader.findMountPoints(0));
        int end = reader.outputSnapshot().length();
        assertNull(reader.findPort(end));
        assertTrue(reader.findLockedDevices(end).isEmpty());

        assertEquals("got:hello", reader.waitForPattern("hello", "got:\\S+", 10000L, null));

        reader.destroy();
        assertFalse(reader.isAlive());
        assertNull(reader.process);
    }

    @Test
    public void aVmThatExitsFailsTheWaitWithItsLastOutput() throws Exception {
        start("echo 'kernel panic'; read x; exit 3");
        assertTrue(reader.waitFor("kernel panic", 10000L, false, null));
        reader.write("\n");
        assertFalse(reader.waitFor("READY", 10000L, false, null));
        String failure = reader.describeFailure("Boot");
        assertTrue(failure, failure.startsWith("Boot: the VM exited after "));
        assertTrue(failure, failure.contains("Last output from the VM:\nkernel panic"));
    }
}
