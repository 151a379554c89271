package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.media.AudioFormat;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import sh.haven.rdp.RdpAudioMode;
import sh.haven.rdp.RdpClientTest;

/** The RDP stand-in's sound, with audio played on the device, reaches an AudioTrack of its format. */
@RunWith(RobolectricTestRunner.class)
public class RdpAudioSinkTest {
    @Test
    public void serverSoundPlaysOnTheDevice() throws Exception {
        RdpClientTest.buildStandIn();
        BlockingQueue<Object[]> written = new ArrayBlockingQueue<>(16);
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> written.offer(new Object[] {data, format});
        ShadowAudioTrack.addAudioDataListener(listener);
        RdpSession session = new RdpSession("rdp-audio", "127.0.0.1", 3389, "user", "secret", "", 800, 600, true, 32,
                null, null, null, false, RdpAudioMode.PLAY_ON_DEVICE, null, false, null, false, null, false, null);
        try {
            session.start();
            Object[] write = written.poll(5, TimeUnit.SECONDS);
            assertNotNull("PCM written to an AudioTrack", write);
            assertEquals(19200, ((byte[]) write[0]).length);
            AudioFormat format = (AudioFormat) write[1];
            assertEquals(48000, format.getSampleRate());
            assertEquals(2, format.getChannelCount());

            session.close();
            assertNull("worker stopped and its player released", session.audio.worker);
        } finally {
            ShadowAudioTrack.removeAudioDataListener(listener);
            session.close();
        }
    }
}
