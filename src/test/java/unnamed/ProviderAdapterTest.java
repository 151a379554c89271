package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.app.HavenApp;
import sh.haven.core.local.LocalSessionManager;

/** SessionGroup over terminal session managers (binding 39's ProviderAdapters of 52 and 53). */
@RunWith(RobolectricTestRunner.class)
public class ProviderAdapterTest {

    @Test
    public void textGoesToTheTerminalSessionOnWhicheverTransportHoldsIt() throws Exception {
        HavenAppComponent component = (HavenAppComponent) ((HavenApp) RuntimeEnvironment.getApplication()).generatedComponent();
        LocalSessionManager local = (LocalSessionManager) component.localSessionManagerProvider.get();
        TerminalRegistry usb = (TerminalRegistry) component.terminalRegistryProvider.get();
        String usbId = usb.startSession("p-usb", "Board", "0403:6001", new SessionParams(115200, 8, 1, 0));
        String id = local.registerSession("p-local", "Shell", true, null, null, LocalShellMode.ANDROID_SHELL,
                false, null, false, null, null);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        local.createTerminalSession(id, (bytes, offset, length) -> {
            synchronized (output) {
                output.write((byte[]) bytes, (Integer) offset, (Integer) length);
            }
            return null;
        }, false);
        SessionGroup group = new SessionGroup(Set.of(new ProviderAdapter(usb, (byte) 8), new ProviderAdapter(local, (byte) 4)),
                Collections.emptySet());

        List<UnifiedSession> sessions = group.collectOutput();
        assertEquals(2, sessions.size());
        assertEquals(ConnectionType.LOCAL, sessions.get(0).transport);
        assertEquals(ConnectionStatus.CONNECTED, sessions.get(0).status);
        assertEquals(ConnectionType.USBSERIAL, sessions.get(1).transport);
        assertEquals(ConnectionStatus.CONNECTING, sessions.get(1).status);
        assertTrue(group.hasActivity());

        assertEquals("local", group.openSessionOnAnyTransport(id, "echo typed-$((4+5))\n"));
        long deadline = System.currentTimeMillis() + 20_000;
        while (!text(output).contains("typed-9") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(text(output), text(output).contains("typed-9"));
        // The USB session has no terminal yet, and no transport has the unknown id.
        IllegalStateException noTerminal = assertThrows(IllegalStateException.class,
                () -> group.openSessionOnAnyTransport(usbId, "x"));
        assertEquals("No terminal session " + usbId + " on any transport (local, usbserial)", noTerminal.getMessage());

        group.sendInput("p-local");
        group.sendInput("p-usb");
        assertTrue(local.getSessionsForProfile("p-local").isEmpty());
        assertFalse(group.hasActivity());
    }

    private static String text(ByteArrayOutputStream output) {
        synchronized (output) {
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
