package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.app.HavenApp;
import sh.haven.core.local.DesktopManager;
import sh.haven.core.local.ProotManager;

/** The start graph's session registry (binding 39) over its managers and status sources. */
@RunWith(RobolectricTestRunner.class)
public class SessionGroupTest {

    private static HavenAppComponent graph() {
        return (HavenAppComponent) ((HavenApp) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    @Test
    public void guestSessionIsListedTypedIntoAndClosedByItsProfile() throws Exception {
        HavenAppComponent graph = graph();
        SessionGroup group = (SessionGroup) graph.sessionGroupProvider.get();
        ProxyRegistry guests = (ProxyRegistry) graph.proxyRegistryProvider.get();
        String id = guests.launch("p-guest", List.of("/bin/sh", "-c", "read line; echo got-$line; sleep 30"),
                Collections.emptyMap(), Collections.emptyList());

        List<UnifiedSession> sessions = group.collectOutput();
        assertEquals(1, sessions.size());
        assertEquals(new UnifiedSession(id, "p-guest", "p-guest", ConnectionStatus.CONNECTED, ConnectionType.GUEST, null, null),
                sessions.get(0));
        assertTrue(group.hasActivity());
        assertEquals("guest", group.openSessionOnAnyTransport(id, "hi\n"));
        waitFor(() -> {
            byte[] console = guests.consoleLog.readTail(4096, id);
            return console != null && new String(console, StandardCharsets.UTF_8).contains("got-hi");
        });

        group.sendInput("p-guest");
        assertTrue(guests.getSessions().getValue().isEmpty());
    }

    @Test
    public void mailAndSmbSessionsAreListedAndClosedByProfile() {
        HavenAppComponent graph = graph();
        SessionGroup group = (SessionGroup) graph.sessionGroupProvider.get();
        MailSessionManager mail = (MailSessionManager) graph.mailSessionManagerProvider.get();
        ConnectionManager smb = (ConnectionManager) graph.connectionManagerProvider.get();
        String mailId = mail.createSession("p-mail", "Inbox", EngineKey.IMAP);
        mail.markConnected(mailId);
        String smbId = smb.addConnection("p-smb", "Share");

        List<UnifiedSession> sessions = group.collectOutput();
        assertTrue(sessions.toString(), sessions.contains(
                new UnifiedSession(mailId, "p-mail", "Inbox", ConnectionStatus.CONNECTED, ConnectionType.MAIL, null, null)));
        assertTrue(sessions.toString(), sessions.contains(
                new UnifiedSession(smbId, "p-smb", "Share", ConnectionStatus.CONNECTING, ConnectionType.SMB, null, null)));
        assertEquals(2, sessions.size());

        group.sendInput("p-mail");
        group.sendInput("p-smb");
        assertTrue(mail.getSessionsState().getValue().isEmpty());
        assertTrue(((java.util.Map<?, ?>) smb.stateFlow.getValue()).isEmpty());
    }

    @Test
    public void prootStatusSourceIsActiveWhileARootfsDownloadsOrADesktopRuns() throws Exception {
        HavenAppComponent graph = graph();
        ProotManager proot = (ProotManager) graph.prootManagerProvider.get();
        ProotDesktopStateSource source = new ProotDesktopStateSource(LazyRef.of(graph.prootManagerProvider),
                LazyRef.of(graph.desktopManagerProvider), LazyRef.of(graph.desktopLauncherProvider));
        assertFalse(source.evaluate());
        proot._state.setValue(new DownloadingState(40));
        assertTrue(source.evaluate());
        proot._state.setValue(InstallingState.INSTANCE);
        assertFalse(source.evaluate());
        // A desktop app window counts while its process runs.
        DesktopManager desktops = (DesktopManager) graph.desktopManagerProvider.get();
        Process window = new ProcessBuilder("sleep", "30").start();
        desktops.getAppWindows().put("w-1", new DesktopManager.CageWindow(5961, window));
        assertTrue(source.evaluate());
        window.destroy();
        window.waitFor();
        assertFalse(source.evaluate());
        desktops.getAppWindows().clear();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
