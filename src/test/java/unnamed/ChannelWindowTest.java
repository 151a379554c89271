package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** SSH channel flow control (RFC 4254 section 5.2) through ChannelWindow. */
public class ChannelWindowTest {
    @Test
    public void dataBeyondLocalWindowIsRefusedAndReleaseIsBatched() {
        ChannelWindow window = new ChannelWindow(1000, 500, 0);
        window.consumeLocalWindow(900);
        assertThrows(ChannelException2.class, () -> window.consumeLocalWindow(101));
        assertEquals(0, window.releaseLocalWindow(300));
        assertEquals(550, window.releaseLocalWindow(250));
        assertEquals(650, window.localWindow);
    }

    @Test
    public void remoteWindowPastUint32IsRefused() {
        ChannelWindow window = new ChannelWindow(1000, 500, 4294967000L);
        assertThrows(ChannelException2.class, () -> window.adjustRemoteWindow(300));
        assertEquals(4294967000L, window.remoteWindow);
    }
}
