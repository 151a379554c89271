package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import org.junit.Test;

/** SharedHelpers2's toolbar key-layout check and its literal-only address parse. */
public class KeyLayoutAndAddressRulesTest {
    @Test
    public void keyLayoutNamesTheFirstProblem() {
        assertNull(SharedHelpers2.validateKeyLayout("[[\"esc\",\"tab\",{\"label\":\"ls\",\"send\":\"ls\\n\"}],[\"ctrl\"]]"));
        assertEquals("Layout must have at least one row", SharedHelpers2.validateKeyLayout("[]"));
        assertEquals("Row 2 is not an array", SharedHelpers2.validateKeyLayout("[[\"esc\"],\"tab\"]"));
        assertEquals("Unknown key ID: \"nokey\"", SharedHelpers2.validateKeyLayout("[[\"esc\",\"nokey\"]]"));
        assertEquals("Custom key at row 1, position 2 missing \"send\"",
                SharedHelpers2.validateKeyLayout("[[\"esc\",{\"label\":\"x\"}]]"));
        assertEquals("Invalid element at row 1, position 1", SharedHelpers2.validateKeyLayout("[[7]]"));
        assertTrue(SharedHelpers2.validateKeyLayout("not json").startsWith("Invalid JSON: "));
    }

    @Test
    public void onlyAddressLiteralsResolve() throws Exception {
        InetAddress v4 = SharedHelpers2.resolveInetAddress("", " 192.168.1.20 ");
        assertArrayEquals(new byte[]{(byte) 192, (byte) 168, 1, 20}, v4.getAddress());
        assertEquals("192.168.1.20", v4.getHostName());
        InetAddress v6 = SharedHelpers2.resolveInetAddress("gw", "[fe80::1%wlan0]");
        assertEquals(InetAddress.getByName("fe80::1"), v6);
        assertEquals("gw", v6.getHostName());
        assertArrayEquals(new byte[]{10, 0, 0, 1}, SharedHelpers2.resolveInetAddress("", "::ffff:10.0.0.1").getAddress());
        assertNull(SharedHelpers2.resolveInetAddress("", "example.com"));
        assertNull(SharedHelpers2.resolveInetAddress("", "256.1.1.1"));
        assertNull(SharedHelpers2.resolveInetAddress("", "01.2.3.4"));
        assertNull(SharedHelpers2.resolveInetAddress("", "1::2::3"));
        assertNull(SharedHelpers2.resolveInetAddress("", "  "));
        assertNull(SharedHelpers2.resolveInetAddress("", null));
    }
}
