package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.app.HavenApp;

/**
 * The tunnel port lookup (PortForwardLookup) through the app's tunnel port-forward manager: a
 * running Tailscale tunnel's SOCKS5 port is found by its config id; an id
 * with no running tunnel gives null.
 */
@RunWith(RobolectricTestRunner.class)
public class PortForwardLookupTest {

    @Test
    public void findsTheSocksPortOfARunningTunnel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "lookup-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        TunnelConfigStore store = new TunnelConfigStore(new DispatcherHolder(database), context);
        CallDispatcher tunnels = new CallDispatcher(store, new TunnelFactory(context, new HttpClient(new OkHttpClient.Builder()),
                new TunnelAuthNotifier(context), new LinkMonitor(context), new NetworkBinder(context)));
        PortForwardManager2 forwards = new PortForwardManager2(context, tunnels);
        HavenApp app = (HavenApp) context;
        app.tunnelPortForwardManager = LazyRef.of(() -> forwards);
        String id = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.storeNewConfig("p-1", "TAILSCALE",
                "home", "tskey-auth-test".getBytes(StandardCharsets.UTF_8), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> tunnels.findClient(id, c));

        Integer port = (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new PortForwardLookup(app, id).invoke(c));
        Integer none = (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new PortForwardLookup(app, "no-such-tunnel").invoke(c));

        assertEquals(tunnels.getSocksServers().getValue().get(id).localAddress().getPort(), (int) port);
        assertTrue(port > 0);
        assertNull(none);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> tunnels.stop(id, c));
        database.close();
    }
}
