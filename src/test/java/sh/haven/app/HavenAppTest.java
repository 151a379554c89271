package sh.haven.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.net.Socket;
import java.security.Provider;
import java.security.Security;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.EgressRequest;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.FlowSource;
import unnamed.HavenAppComponent;
import unnamed.KeyProviderRegistry;
import unnamed.McpServer;
import unnamed.TunnelManagerTest;

/** HavenApp boots as the application: the start graph injects it, then onCreate runs its steps. */
@RunWith(RobolectricTestRunner.class)
public class HavenAppTest {

    @After
    public void removeKeyStore() {
        Security.removeProvider("AndroidKeyStore");
    }

    @Test
    public void bootMovesAndroidKeyStoreBehindTheProvidersSshLooksUp() {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.getPreferencesRepository());
        assertNotNull(app.agentConsentManager);

        // A keystore provider ahead of the others that serves RSA key factories, as on a device.
        Provider keyStore = new Provider("AndroidKeyStore", 1.0, "test keystore") {
        };
        keyStore.put("KeyFactory.RSA", "org.bouncycastle.jcajce.provider.asymmetric.rsa.KeyFactorySpi");
        Security.insertProviderAt(keyStore, 1);
        assertEquals("AndroidKeyStore", KeyProviderRegistry.INSTANCE.providerFor("RSA"));

        app.onCreate();

        assertNotEquals("AndroidKeyStore", KeyProviderRegistry.INSTANCE.providerFor("RSA"));
        Provider[] providers = Security.getProviders();
        assertEquals("AndroidKeyStore", providers[providers.length - 1].getName());
    }

    @Test
    public void nightModeFollowsTheThemeSetting() throws Exception {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        FlowSource store = (FlowSource) ((HavenAppComponent) app.generatedComponent()).flowSourceProvider.get();

        int before = AppCompatDelegate.getDefaultNightMode();
        try {
            setTheme(store, "LIGHT");
            app.onCreate();
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

            setTheme(store, "DARK");
            app.onCreate();
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        } finally {
            // The night mode and the settings store are process-wide: later tests see the defaults again.
            AppCompatDelegate.setDefaultNightMode(before);
            setTheme(store, null);
        }
    }

    @Test
    public void bootRegistersTheUsbReceiverAndEnqueuesTheCertificateRenewal() throws Exception {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();

        Intent attached = new Intent("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        assertTrue(Shadows.shadowOf(app).getReceiversForIntent(attached).contains(app.usbReceiver));

        List<WorkInfo> renewal = WorkManager.getInstance(app).getWorkInfosForUniqueWork("stepca-cert-renewal")
                .get(10, TimeUnit.SECONDS);
        assertEquals(1, renewal.size());
        assertTrue(renewal.get(0).getTags().contains("sh.haven.core.stepca.CertRenewalWorker"));
        assertNotEquals(WorkInfo.State.CANCELLED, renewal.get(0).getState());
    }

    @Test
    public void backgroundEgressRequestIsNotifiedUntilItIsAnswered() throws Exception {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService("notification");
        EgressRequest egress = new EgressRequest("build", "https", "example.org", 443, "fetch docs");
        AtomicReference<Object> decision = new AtomicReference<>();
        // The app is in the background (no activity): the request waits 1.5 s, then is denied.
        Thread agent = new Thread(() -> {
            try {
                decision.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                        app.agentConsentManager.requestEgressConsent(egress, "agent", 1500L, continuation)));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        agent.start();

        Notification posted = null;
        for (int i = 0; i < 100 && posted == null; i++) {
            Thread.sleep(10);
            posted = Shadows.shadowOf(notifications).getAllNotifications().stream().findFirst().orElse(null);
        }
        assertNotNull(posted);
        assertEquals("Haven: internet egress request", Shadows.shadowOf(posted).getContentTitle().toString());
        assertEquals("Allow https://example.org:443?", Shadows.shadowOf(posted).getContentText().toString());
        assertEquals(3, posted.actions.length);

        agent.join(5000);
        assertEquals("DENY", decision.get().toString());
        for (int i = 0; i < 100 && !Shadows.shadowOf(notifications).getAllNotifications().isEmpty(); i++) Thread.sleep(10);
        assertTrue(Shadows.shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void mcpPortSettingMovesTheRunningServer() throws Exception {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        FlowSource store = (FlowSource) ((HavenAppComponent) app.generatedComponent()).flowSourceProvider.get();
        McpServer server = (McpServer) app.getMcpServer().get();
        setMcpEnabled(store, true);
        for (int i = 0; i < 200 && !server.running; i++) Thread.sleep(25);
        int first = server.port;

        try {
            java.net.ServerSocket probe = new java.net.ServerSocket(0);
            int wanted = probe.getLocalPort();
            probe.close();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> store.edit((prefs, inner) -> {
                ((MutablePreferences) prefs).set(PreferencesKeys.intKey("mcpPort"), wanted);
                return Unit.INSTANCE;
            }, continuation));
            boolean listening = false;
            for (int i = 0; i < 200 && !listening; i++) {
                try {
                    new Socket("127.0.0.1", wanted).close();
                    listening = true;
                } catch (java.io.IOException notYet) {
                    Thread.sleep(25);
                }
            }
            assertTrue("the MCP server does not listen on the set port", listening);
            assertTrue("the old MCP port still listens", TunnelManagerTest.refusedWithin(first, 5000));
        } finally {
            // The settings file outlives the test: the port is unset again and the server stopped.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> store.edit((prefs, inner) -> {
                ((MutablePreferences) prefs).remove(PreferencesKeys.intKey("mcpPort"));
                return Unit.INSTANCE;
            }, continuation));
            setMcpEnabled(store, false);
        }
    }

    private static void setMcpEnabled(FlowSource store, boolean enabled) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> store.edit((prefs, inner) -> {
            ((MutablePreferences) prefs).set(PreferencesKeys.booleanKey("mcpAgentEndpointEnabled"), enabled);
            return Unit.INSTANCE;
        }, continuation));
    }

    private static void setTheme(FlowSource store, String theme) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> store.edit((prefs, inner) -> {
            if (theme == null) ((MutablePreferences) prefs).remove(PreferencesKeys.stringKey("theme"));
            else ((MutablePreferences) prefs).set(PreferencesKeys.stringKey("theme"), theme);
            return Unit.INSTANCE;
        }, continuation));
    }
}
