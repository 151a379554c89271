package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the proxy settings, the mesh-tunnel configs and the .local lookup rest on:
 * NetworkUtils' proxy address parsing, its mesh config reader, and its DNS answer reader.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    @Test
    public void proxyPortComesFromTheHostThenTheFieldThenTheTypeDefault() {
        TripleValue bracketed = NetworkUtils.parseProxyAddress("SOCKS5", " socks5://[2001:db8::1]:1081/x ", "9000");
        assertEquals(Arrays.asList("SOCKS5", "2001:db8::1", 1081),
                Arrays.asList(bracketed.first, bracketed.second, bracketed.third));
        TripleValue http = NetworkUtils.parseProxyAddress("HTTP", "proxy.lan:0", "70000");
        assertEquals(Arrays.asList("HTTP", "proxy.lan:0", 8080), Arrays.asList(http.first, http.second, http.third));
        TripleValue blank = NetworkUtils.parseProxyAddress("SOCKS5", " ", "1090");
        assertEquals(Arrays.asList(null, null, 1090), Arrays.asList(blank.first, blank.second, blank.third));
    }

    @Test
    public void meshConfigIsReadBackFromItsJsonAndOtherTextIsRefused() {
        WireGuardConfig written = new WireGuardConfig(1280, "key", "", "", Arrays.asList("tls://peer.example:443"),
                Arrays.asList("tcp://127.0.0.1:0"));
        WireGuardConfig read = NetworkUtils.parseWireGuardConfig(written.toBytes());
        assertEquals(Arrays.asList(1280, "key", written.peers, written.listen),
                Arrays.asList(read.mtu, read.privateKey, read.peers, read.listen));
        assertNull(NetworkUtils.parseWireGuardConfig("PrivateKey = key".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void dnsAnswerGivesTheFirstARecordAfterSkippingOthers() {
        byte[] query = NetworkUtils.buildDnsQuery("printer.local");
        ByteBuffer response = ByteBuffer.allocate(query.length + 48);
        response.put(query);
        response.putShort(6, (short) 2);
        // An AAAA answer first, then the A answer, both naming the question by pointer.
        response.putShort((short) 0xC00C).putShort((short) 28).putShort((short) 1).putInt(120).putShort((short) 16);
        response.put(new byte[16]);
        response.putShort((short) 0xC00C).putShort((short) 1).putShort((short) 1).putInt(120).putShort((short) 4);
        response.put(new byte[]{127, 0, 0, 5});
        assertEquals("127.0.0.5", NetworkUtils.extractIpv4Answer(response.position(), response.array()));
        assertNull(NetworkUtils.extractIpv4Answer(query.length, query));
    }
}
