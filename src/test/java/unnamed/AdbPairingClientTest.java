package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSSLSockets.class)
public class AdbPairingClientTest {

    @Test
    public void pairsWithTheRightCodeAndFailsWithAWrongOne() throws Exception {
        try (AdbPairingPeer peer = new AdbPairingPeer("482913", "adb-peer")) {
            PairedKey key = AdbPairingClient.pair(new AdbPairingClient(new PairingOptions()),
                    "127.0.0.1", peer.port(), " 482913 ", "client-info");
            assertEquals("adb-peer", key.name);
            peer.close();
            assertEquals("client-info", peer.clientInfo);
        }
        try (AdbPairingPeer peer = new AdbPairingPeer("482913", "adb-peer")) {
            assertThrows(IOException.class, () -> AdbPairingClient.pair(new AdbPairingClient(new PairingOptions()),
                    "127.0.0.1", peer.port(), "111111", "client-info"));
            peer.close();
            assertNull(peer.clientInfo);
        }
    }
}
