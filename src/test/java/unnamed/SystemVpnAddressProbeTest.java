package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A WireGuard tunnel's start rests on SharedHelpers2.resolveSystemVpnAddress: a config whose [Interface]
 * address a system VPN network already holds is refused with that VPN's interface named; other configs pass.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemVpnAddressProbeTest {
    @Test
    public void addressHeldBySystemVpnIsAConflict() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        Network vpn = ShadowNetwork.newInstance(42);
        shadowOf(manager).addNetwork(vpn, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(manager).setNetworkCapabilities(vpn, capabilities);
        LinkProperties link = new LinkProperties();
        link.setInterfaceName("tun0");
        link.addLinkAddress(new LinkAddress("10.7.0.2/32"));
        shadowOf(manager).setLinkProperties(vpn, link);
        VpnProbeContext probe = new VpnProbeContext(context);

        VpnConflictException conflict = SharedHelpers2.resolveSystemVpnAddress(
                "[Interface]\nPrivateKey = key\n# Address = 10.9.9.9/32\nADDRESS = 10.7.0.2/32, fd00::2/128\n[Peer]\nAllowedIPs = 0.0.0.0/0\n", probe);
        assertEquals("tun0", conflict.activeVpn);
        assertEquals("10.7.0.2", conflict.tunnelAddress);
        // Only [Interface] addresses count: the same address under [Peer] is no conflict.
        assertNull(SharedHelpers2.resolveSystemVpnAddress("[Interface]\nAddress = 10.8.0.2/32\n[Peer]\nAddress = 10.7.0.2/32\n", probe));
    }
}
