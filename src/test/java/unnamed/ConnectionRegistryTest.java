package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.reticulum.Reticulum;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sh.haven.app.HavenApp;

// The start graph's Reticulum session manager against the far instance of RnshLoopbackTest: a
// session's shell runs what is typed, its output reaches the session's sink, and its end marks the
// session DISCONNECTED; a connected profile gives its SFTP endpoint (Debian's sftp-server run over
// rnsh on the session's destination), kept with the session; a profile with none gives none.
@RunWith(RobolectricTestRunner.class)
public class ConnectionRegistryTest {
    private static final String SFTP_SERVER = "/usr/lib/openssh/sftp-server";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Class<?> listener;
    private String hash;
    private ConnectionRegistry registry;

    @Before
    public void setUp() throws Exception {
        listener = new RnshLoopbackTest().isolatedLoader().loadClass("unnamed.RnshLoopbackListener");
        int port = (Integer) listener.getMethod("start", String.class).invoke(null, (Object) null);
        hash = (String) listener.getMethod("destinationHash").invoke(null);
        Reticulum.start();
        NativeReticulumTransport.Companion.addTcpInterface(new GatewaySpec("127.0.0.1", port, null), null, null);
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        registry = (ConnectionRegistry) ((HavenAppComponent) app.generatedComponent()).connectionRegistryProvider.get();
    }

    @After
    public void tearDown() throws Exception {
        if (registry != null) for (String id : registry.getSessions().getValue().keySet()) registry.disconnect(id);
        Reticulum.stop();
        if (listener != null) listener.getMethod("stop").invoke(null);
    }

    @Test
    public void sessionRunsInputAndEndsDisconnected() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        String id = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                registry.connect("profile-1", "rns", hash, new ConfigLoader(new ByteSink(out, (byte) 1), (byte) 20), c));
        SessionState session = registry.getSessions().getValue().get(id);
        assertEquals(ConnectionState.CONNECTED, session.status);
        // The session registry (binding 39's provider over this manager) lists it and types into it.
        SessionGroup group = new SessionGroup(java.util.Set.of(new ProviderAdapter(registry, (byte) 6)), java.util.Collections.emptySet());
        assertEquals(java.util.List.of(new UnifiedSession(id, "profile-1", "rns", ConnectionStatus.CONNECTED, ConnectionType.RETICULUM, null, null)),
                group.collectOutput());
        assertEquals("reticulum", group.openSessionOnAnyTransport(id, "echo hello-$((6*7))\nexit\n"));

        long deadline = System.currentTimeMillis() + 30_000;
        while (registry.getSessions().getValue().get(id).status != ConnectionState.DISCONNECTED
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertEquals(ConnectionState.DISCONNECTED, registry.getSessions().getValue().get(id).status);
        assertTrue(out.toString(StandardCharsets.UTF_8), out.toString(StandardCharsets.UTF_8).contains("hello-42"));
        assertNull(registry.findSftpEndpoint("profile-1", SFTP_SERVER));
        group.sendInput("profile-1");
        assertTrue(registry.getSessions().getValue().isEmpty());
    }

    @Test
    public void connectedProfileGivesItsSftpEndpoint() throws Exception {
        Files.write(folder.getRoot().toPath().resolve("notes.txt"), "12345".getBytes(StandardCharsets.UTF_8));
        assertNull(registry.findSftpEndpoint("profile-2", SFTP_SERVER));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                registry.connect("profile-2", "rns", hash, new ConfigLoader(new ByteSink(new ByteArrayOutputStream(), (byte) 1), (byte) 20), c));

        SftpClient2 sftp = registry.findSftpEndpoint("profile-2", SFTP_SERVER);
        byte[] read = (byte[]) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                sftp.readFile(folder.getRoot().getPath() + "/notes.txt", c));

        assertEquals("12345", new String(read, StandardCharsets.UTF_8));
        assertSame(sftp, registry.findSftpEndpoint("profile-2", SFTP_SERVER));
    }

    // The Files tab's transport choice (binding 87) for a connected Reticulum profile: the probe finds
    // the far sftp-server and the profile's files are read over it.
    @Test
    public void filesTabReadsAConnectedProfileOverTheProbedSftpServer() throws Exception {
        Files.write(folder.getRoot().toPath().resolve("notes.txt"), "12345".getBytes(StandardCharsets.UTF_8));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                registry.connect("profile-3", "rns", hash, new ConfigLoader(new ByteSink(new ByteArrayOutputStream(), (byte) 1), (byte) 20), c));
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        TransportSelector selector = (TransportSelector) ((HavenAppComponent) app.generatedComponent()).transportSelectorProvider.get();

        FileBackendResolution resolution = (FileBackendResolution) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> selector.resolveTransport("profile-3", c));
        byte[] read = (byte[]) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                resolution.backend.readFile(folder.getRoot().getPath() + "/notes.txt", c));

        assertEquals("Reticulum (SFTP)", resolution.backend.getLabel());
        assertEquals("12345", new String(read, StandardCharsets.UTF_8));
    }
}
