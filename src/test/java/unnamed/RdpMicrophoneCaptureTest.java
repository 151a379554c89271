package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The RDP microphone opens a capture only with RECORD_AUDIO and sane parameters, and stops it. */
@RunWith(RobolectricTestRunner.class)
public class RdpMicrophoneCaptureTest {
    @Test
    public void opensWithPermissionAndValidParametersAndStopsOnClose() {
        Application app = RuntimeEnvironment.getApplication();
        RdpSession session = new RdpSession("rdp-mic", "127.0.0.1", 3389, "user", "secret", "");
        RdpMicrophoneCapture capture = new RdpMicrophoneCapture(new CanvasState(app), new StreamOpener(session),
                (level, message) -> Unit.INSTANCE);

        assertFalse("no RECORD_AUDIO", capture.onMicOpen_4KLctTY(16000, (short) 1, 320));
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        assertFalse("rate out of range", capture.onMicOpen_4KLctTY(4000, (short) 1, 320));
        assertFalse("three channels", capture.onMicOpen_4KLctTY(16000, (short) 3, 320));

        assertTrue(capture.onMicOpen_4KLctTY(16000, (short) 1, 320));
        assertNotNull(capture.activeStream.get());
        capture.onMicClose();
        assertNull(capture.activeStream.get());

        capture.close();
        assertFalse("closed for good", capture.onMicOpen_4KLctTY(16000, (short) 1, 320));
    }
}
