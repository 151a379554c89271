package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NetworkBinderTest {

    @Test
    public void bindsTheUnderlayToTheReportedNetworkOfItsType() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network wifi = null;
        Network mobile = null;
        for (Network network : cm.getAllNetworks()) {
            boolean isWifi = cm.getNetworkInfo(network).getType() == ConnectivityManager.TYPE_WIFI;
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(isWifi ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
            shadowOf(cm).setNetworkCapabilities(network, caps);
            if (isWifi) {
                wifi = network;
            } else {
                mobile = network;
            }
        }
        NetworkBinder binder = new NetworkBinder(context);

        assertEquals(wifi.getNetworkHandle(), binder.getBoundNetworkHandle(NetworkType.WIFI, "wg0"));
        assertEquals(mobile.getNetworkHandle(), binder.getBoundNetworkHandle(NetworkType.CELLULAR, "wg0"));
        // No Ethernet network is connected: the tunnel is told so and uses the default network.
        assertEquals(0L, binder.getBoundNetworkHandle(NetworkType.ETHERNET, "wg0"));
    }
}
