package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.talrelix.terminal.TerminalEmulator;
import org.talrelix.terminal.TerminalEmulatorFactory;

import sh.haven.mosh.transport.MoshTransportTest;

/**
 * A mosh session kept by SessionManager2 against Debian's mosh-server on 127.0.0.1, built the way
 * the terminal opens it (disconnect callback LambdaDispatcher kind 6, network check TaggedDispatcher
 * kind 25).
 */
@RunWith(RobolectricTestRunner.class)
public class MoshSessionManagerTest {
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    private static SessionState9 entry(SessionManager2 manager, String sessionId) {
        return (SessionState9) ((Map) manager.sessionsFlow.getValue()).get(sessionId);
    }

    @Test
    public void connectedSessionEchoesAndACleanExitRemovesIt() throws Exception {
        String[] connect = MoshTransportTest.startServer("60100:60999");
        // The device's active network reaches the internet (validated).
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        SessionManager2 manager = new SessionManager2(RuntimeEnvironment.getApplication());
        String sessionId = manager.addSession("profile-1", "box");
        assertEquals(ConnectionState7.CONNECTING, entry(manager, sessionId).status);

        // What the SSH bootstrap records from mosh-server's MOSH CONNECT line.
        Map current = (Map) manager.sessionsState.getValue();
        SessionState9 bootstrapped = SessionState9.copy(entry(manager, sessionId), ConnectionState7.CONNECTING, "127.0.0.1",
                Integer.parseInt(connect[0]), connect[1], null, null, null, new ConcurrentLinkedQueue(), null, 0);
        assertTrue(manager.sessionsState.compareAndSet(current, Map.of(sessionId, bootstrapped)));
        manager.updateState(sessionId, ConnectionState7.CONNECTED);
        SessionState9 connection = entry(manager, sessionId);
        assertEquals(1, manager.getConnectedSessions().size());

        TerminalEmulator emulator = TerminalEmulatorFactory.create(24, 80, bytes -> Unit.INSTANCE,
                () -> Unit.INSTANCE, dims -> Unit.INSTANCE, true, 100, "xterm-256color");
        TriFunction terminal = (bytes, offset, length) -> {
            emulator.writeInput((byte[]) bytes, (Integer) offset, (Integer) length);
            return Unit.INSTANCE;
        };
        MoshSession session = new MoshSession(sessionId, connection.profileId, connection.label, connection.serverIp,
                connection.moshPort, connection.moshKey, terminal, new LambdaDispatcher(sessionId, connection, manager, (byte) 6),
                connection.verboseBuffer, new DefaultNetworkProvider((byte) 1),
                new TaggedDispatcher(0, manager, SessionManager2.class, "hasNetwork", "hasNetwork$mosh()Z", 0, (byte) 25));
        current = (Map) manager.sessionsState.getValue();
        assertTrue(manager.sessionsState.compareAndSet(current,
                Map.of(sessionId, SessionState9.copy(connection, null, null, 0, null, session, null, null, null, null, 3967))));
        try {
            session.start();
            session.sendInput("echo mosh-$((6*7))\r".getBytes(StandardCharsets.UTF_8));
            waitFor(() -> String.join("\n", emulator.getSnapshotLineTexts()).contains("mosh-42"));
            String screen = String.join("\n", emulator.getSnapshotLineTexts());
            assertTrue(screen, screen.contains("mosh-42"));

            session.sendInput("exit\r".getBytes(StandardCharsets.UTF_8));
            waitFor(() -> session.closed);
            assertFalse(((Map) manager.sessionsFlow.getValue()).containsKey(sessionId));
            assertTrue("the cleanup did not close the session", session.closed);
            assertTrue(session.drainOutput().contains("shut down"));
        } finally {
            session.close();
            emulator.close();
        }
    }
}
