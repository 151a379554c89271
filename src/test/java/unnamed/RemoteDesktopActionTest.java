package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.jna.NativeLibrary;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sh.haven.rdp.RdpAudioMode;
import sh.haven.rdp.RdpClientTest;

/** The RDP screen's wheel and paste actions reach the engine of a connected tab, not a closed one. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDesktopActionTest {
    @BeforeClass
    public static void buildStandIn() throws Exception {
        RdpClientTest.buildStandIn();
    }

    private static long inputCount() {
        return NativeLibrary.getInstance(new File("target/native/librdp_transport.so").getAbsolutePath())
                .getFunction("rdp_stub_input_count").invokeLong(new Object[0]);
    }

    @Test
    public void wheelAndPastedTextReachTheEngineUntilTheTabCloses() throws Exception {
        RdpSession session = new RdpSession("rdp-1", "127.0.0.1", 3389, "user", "secret", "", 800, 600, true, 32, null, null, null,
                false, RdpAudioMode.DISABLED, null, false, null, false, null, false, null);
        CountDownLatch connected = new CountDownLatch(1);
        session.onConnectedListener = (width, height) -> {
            connected.countDown();
            return UnitHolder.INSTANCE;
        };
        session.start();
        assertTrue("connected", connected.await(5, TimeUnit.SECONDS));
        RdpConnectionState tab = new RdpConnectionState("rdp-1", "desk", 0, session, new ValueStateFlow(null), "profile-1");

        long before = inputCount();
        new RemoteDesktopAction(tab, (byte) 0).invoke(3);
        new RemoteDesktopAction(tab, (byte) 1).invoke("pasted text");
        assertEquals(before + 2, inputCount());

        session.close();
        new RemoteDesktopAction(tab, (byte) 1).invoke("after close");
        assertEquals(before + 2, inputCount());
    }
}
