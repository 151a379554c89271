package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.et.stub.EtServerStub;

/** The Eternal Terminal manager (binding 49) with a session on the ET server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionIdFactoryTest {

    @Test
    public void removingAConnectedSessionClosesItsEtTransportAndSshClientOffTheCallersThread() throws Exception {
        String passkey = "0123456789abcdefghijklmnopqrstuv";
        ConnectionIdFactory manager = new ConnectionIdFactory(RuntimeEnvironment.getApplication());
        try (EtServerStub server = new EtServerStub("client-9", passkey)) {
            String id = manager.create("p1", "ET");
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            TriFunction sink = (bytes, offset, length) -> {
                synchronized (output) {
                    output.write((byte[]) bytes, (Integer) offset, (Integer) length);
                }
                return Unit.INSTANCE;
            };
            ChannelStream et = new ChannelStream(id, "p1", "ET", "127.0.0.1", server.getPort(), "client-9", passkey,
                    sink, clean -> Unit.INSTANCE, new ConcurrentLinkedQueue());
            CountDownLatch sshClosed = new CountDownLatch(1);
            Thread[] closer = new Thread[1];
            SessionState3 session = (SessionState3) ((Map) manager.sessions.getValue()).get(id);
            manager.sessions.setValue(Map.of(id, SessionState3.copy(session, null, "127.0.0.1", server.getPort(),
                    "client-9", passkey, et, null, () -> {
                        closer[0] = Thread.currentThread();
                        sshClosed.countDown();
                    }, null, 0x80f)));
            manager.setState(id, ConnectionState3.CONNECTED);
            et.start();
            et.sendInput("echo et-$((6*7))\r".getBytes(StandardCharsets.UTF_8));
            long end = System.currentTimeMillis() + 15000;
            while (!text(output).contains("et-42") && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertTrue(text(output), text(output).contains("et-42"));

            manager.removeSession(id);
            assertTrue(((Map) manager.sessions.getValue()).isEmpty());
            assertTrue(sshClosed.await(5, TimeUnit.SECONDS));
            assertTrue(et.closed);
            assertNull(et.transport);
            assertTrue(closer[0] != Thread.currentThread());
        }
    }

    /** A session whose ET connection dropped for good stays DISCONNECTED; its ET connection and SSH client close. */
    @Test
    public void aDroppedSessionStaysDisconnectedAndReleasesItsConnections() throws Exception {
        ConnectionIdFactory manager = new ConnectionIdFactory(RuntimeEnvironment.getApplication());
        String id = manager.create("p1", "ET");
        CountDownLatch sshClosed = new CountDownLatch(1);
        SessionState3 session = SessionState3.copy((SessionState3) ((Map) manager.sessions.getValue()).get(id), null, "127.0.0.1", 2022,
                "client-9", "0123456789abcdefghijklmnopqrstuv", null, null, sshClosed::countDown, null, 0x80f);
        manager.sessions.setValue(Map.of(id, session));
        manager.setState(id, ConnectionState3.CONNECTED);
        MultiLambda onStateChange = new MultiLambda(id, manager, session, (byte) 21);
        ChannelStream et = new ChannelStream(id, "p1", "ET", "127.0.0.1", 2022, "client-9", session.passkey,
                (bytes, offset, length) -> Unit.INSTANCE, onStateChange, new ConcurrentLinkedQueue());
        SessionState3 attached = SessionState3.copy((SessionState3) ((Map) manager.sessions.getValue()).get(id), null, null, 0,
                null, null, et, null, null, null, 0xfff & ~0x100);
        manager.sessions.setValue(Map.of(id, attached));

        onStateChange.invoke(false);
        assertTrue(sshClosed.await(5, TimeUnit.SECONDS));
        assertTrue(et.closed);
        assertEquals(ConnectionState3.DISCONNECTED, ((SessionState3) ((Map) manager.sessions.getValue()).get(id)).status);
    }

    private static String text(ByteArrayOutputStream output) {
        synchronized (output) {
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
