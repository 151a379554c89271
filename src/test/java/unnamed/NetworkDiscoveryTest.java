package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.nsd.NsdServiceInfo;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkDiscoveryTest {
    private static NsdServiceInfo service(String name, InetAddress host, int port) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(name);
        info.setServiceType("_ssh._tcp");
        if (host != null) info.setHost(host);
        info.setPort(port);
        return info;
    }

    @Test
    public void resolvedMdnsServicesAreListedOncePerAddress() throws Exception {
        HostDiscovery discovery = new HostDiscovery();
        NsdResolveListener listener = new NsdResolveListener(discovery, (byte) 1);
        InetAddress box = InetAddress.getByName("192.168.1.7");
        listener.onServiceResolved(service("box", box, 22));
        listener.onServiceResolved(service("box", box, 22));
        listener.onServiceResolved(service("nohost", null, 22));
        assertEquals(Collections.singletonList(new DiscoveredHost("192.168.1.7", 22, "box", "mDNS")),
                discovery.getHostsState().getValue());
    }

    @Test
    public void pairingServiceCompletesOnlyWithAUsablePort() throws Exception {
        InetAddress phone = InetAddress.getByName("10.0.0.5");
        FailableDeferred noPort = new FailableDeferred();
        new NsdResolveListener(noPort, (byte) 0).onServiceResolved(service("adb", phone, 0));
        assertFalse(noPort.isCompleted());
        FailableDeferred found = new FailableDeferred();
        new NsdResolveListener(found, (byte) 0).onServiceResolved(service("adb", phone, 37123));
        assertEquals(new Endpoint("10.0.0.5", 37123), found.getCompleted());
    }

    @Test
    public void subnetProbeRecordsAnAnsweringSmbHostOnce() throws Exception {
        ServerSocket server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 445));
        try {
            NetworkScanner scanner = new NetworkScanner();
            new SubnetScanJob("127.0.0", 1, scanner, null, (byte) 1).invoke(null, null);
            new SubnetScanJob("127.0.0", 1, scanner, null, (byte) 1).invoke(null, null);
            new SubnetScanJob("127.0.0", 2, scanner, null, (byte) 1).invoke(null, null);
            assertEquals(2, scanner.smbHosts.size());
            assertEquals(1, scanner.smbHostsState.getValue().size());
            DiscoveredHost host = scanner.smbHostsState.getValue().get(0);
            assertEquals(Arrays.asList("127.0.0.1", 445, "scan"), Arrays.asList(host.address, host.port, host.source));
            assertTrue(scanner.sshHosts.isEmpty());
        } finally {
            server.close();
        }
    }
}
