package sh.haven.core.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Shizuku user service's pipe sessions, run in this process (Robolectric's pipes are files: read after the exit). */
@RunWith(RobolectricTestRunner.class)
public class ShizukuPtyUserServiceTest {

    @Test
    public void aPipeSessionHandsOverEachStreamOnceAndReportsItsOutputAndExitCode() throws Exception {
        ShizukuPtyUserService service = new ShizukuPtyUserService(RuntimeEnvironment.getApplication());
        service.startPipeSession("s1", "/bin/sh",
                new String[] {"/bin/sh", "-c", "echo out-$((6*7)) $GREETING; echo err-$((1+1)) >&2; exit 3"},
                new String[] {"PATH=/usr/bin:/bin", "GREETING=a=b", "=skipped", "novalue"});
        service.takeSessionFd("s1", 0).close();
        ParcelFileDescriptor stdout = service.takeSessionFd("s1", 1);
        ParcelFileDescriptor stderr = service.takeSessionFd("s1", 2);
        assertNull(service.takeSessionFd("s1", 1));

        assertEquals(3, service.waitExit("s1"));
        assertEquals("out-42 a=b\n", read(stdout));
        assertEquals("err-2\n", read(stderr));
        assertEquals(-1, service.waitExit("s1"));
    }

    private static String read(ParcelFileDescriptor descriptor) throws Exception {
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(descriptor)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
