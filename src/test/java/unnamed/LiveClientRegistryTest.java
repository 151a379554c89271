package unnamed;

import android.os.Bundle;
import java.io.IOException;
import sh.haven.app.tasker.TaskerFireReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.RoomDatabase;
import com.jcraft.jsch.ChannelShell;
import java.io.File;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A profile's live client goes through LiveClientRegistry to MINA sshd on 127.0.0.1, and its outcome into connection_logs. */
@RunWith(RobolectricTestRunner.class)
public class LiveClientRegistryTest {
    private SshServer server;
    private ConnectionLogTest.SchemaDatabase database;
    private ConnectionLogRepository logs;
    private HostKeyPrompter prompter;
    private LiveClientRegistry registry;
    private AppSettingsStore settings;

    private static boolean bouncyCastleWasInstalled;

    @BeforeClass
    public static void noteProviders() {
        bouncyCastleWasInstalled = java.security.Security.getProvider("BC") != null;
    }

    /** MINA sshd installs BouncyCastle process-wide; other tests expect the providers as they were. */
    @AfterClass
    public static void restoreProviders() {
        if (!bouncyCastleWasInstalled) {
            java.security.Security.removeProvider("BC");
        }
    }

    @Before
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "registry-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO connection_profiles (id, label, host, port, username, authType, colorTag, sortOrder,"
                        + " connectionType, reticulumHost, reticulumPort, vncSshForward, vncColorDepth, useMosh,"
                        + " useEternalTerminal, etPort, rdpPort, rdpSshForward, rdpUseNla, rdpColorDepth, rdpClipboard,"
                        + " rdpAudioMode, rdpLocation, rdpCamera, rdpMicrophone, spiceSshForward, glkvmSshForward, smbPort,"
                        + " smbSshForward, proxyPort, disableAltScreen, emailPort, emailSmtpPort, emailTls, useAndroidShell,"
                        + " forwardAgent, addressFamily, postLoginBeforeSessionManager, fileTransport, autoReconnect,"
                        + " reconnectMaxAttempts, reconnectOnNetworkChange, tunnelOnly, mcpEnabled, portKnockDelayMs,"
                        + " spaKeyBase64, spaHmacKeyBase64, spaAllowMode, spaPort)"
                        + " VALUES ('p1', 'Box', '127.0.0.1', 22, 'alice', 'PASSWORD', 0, 0, 'SSH', '127.0.0.1', 37428, 1,"
                        + " 'BPP_24_TRUE', 0, 0, 2022, 3389, 0, 1, 32, 0, 'PLAY_ON_DEVICE', 0, 0, 0, 0, 0, 445, 0, 1080, 0,"
                        + " 993, 465, 1, 0, 0, 'AUTO', 0, 'AUTO', 1, 5, 1, 0, 1, 100, 0, 0, 'SOURCE', 62201)");
        File file = new File(context.getFilesDir(), "datastore/registry-test.preferences_pb");
        settings = new AppSettingsStore(context, PreferenceDataStoreFactory.INSTANCE.create(null,
                CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))),
                () -> file));
        logs = new ConnectionLogRepository(new ConnectionLogDatabase(database), settings);
        prompter = new HostKeyPrompter(new HostKeyStore(database));
        registry = new LiveClientRegistry(prompter, logs, new EventBus());

        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        java.security.KeyPair hostKey = generator.generateKeyPair();
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(session -> Collections.singletonList(hostKey));
        server.setPasswordAuthenticator((user, password, session) -> "alice".equals(user) && "secret".equals(password));
        server.setCommandFactory((channel, command) -> new SshClientTest.EchoCommand(command));
        server.setShellFactory(channel -> new SshClientTest.LineEchoShell());
        server.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
        server.start();
    }

    @After
    public void stop() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> registry.disconnect("p1", (Continuation) continuation));
        server.stop(true);
        database.close();
    }

    @Test
    public void connectedProfileRunsCommandsAndFailuresAreLogged() throws Exception {
        // The user trusts the new host key, but the password is wrong: the connect fails, nothing
        // is registered, the failure is logged.
        trustNewKey();
        try {
            connect("wrong");
            fail("connected with a wrong password");
        } catch (com.jcraft.jsch.JSchException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("Auth "));
        }
        assertNull(registry.findSession("p1"));

        // The right password, the key now known: the live client runs commands.
        PlainProtocolHandler client = connect("secret");
        assertSame(client, registry.findSession("p1"));
        ExecResult result = (ExecResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> registry.findSession("p1").exec("echo live", 10000L, (Continuation) continuation));
        assertEquals("live\n", new String(result.stdout, StandardCharsets.UTF_8));

        List<ConnectionLog> entries = (List<ConnectionLog>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(logs.observeConnectionLogs(), continuation));
        assertEquals(2, entries.size());
        assertTrue(entries.stream().anyMatch(e -> e.status == ConnectionStatus2.CONNECTED));
        assertTrue(entries.stream().anyMatch(e -> e.status == ConnectionStatus2.FAILED && e.details.startsWith("Auth ")));
    }

    @Test
    public void commandSentThroughTerminalRepositoryReachesTheSessionShell() throws Exception {
        trustNewKey();
        connect("secret");
        TerminalSessionRepository repository = new TerminalSessionRepository(new UiBus(), registry);
        String sessionId = repository.findConnectedSession("p1");
        assertEquals("p1", registry.sessions.getValue().get(sessionId).profileId);

        // No shell is attached at first, so the write fails and sendCommand retries until one is.
        AtomicReference<InputStream> fromShell = new AtomicReference<>();
        Thread attacher = new Thread(() -> {
            try {
                Thread.sleep(400);
                ChannelShell shell = (ChannelShell) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> registry.enableShell(sessionId, (Continuation) continuation));
                fromShell.set(shell.getInputStream());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        attacher.start();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.sendCommand(sessionId, "uptime", (Continuation) continuation));
        attacher.join();

        assertEquals("> uptime", read(fromShell.get(), 8));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> registry.disconnect("p1", (Continuation) continuation));
        assertEquals(ConnectionState9.DISCONNECTED, registry.sessions.getValue().get(sessionId).state);
        assertNull(repository.findConnectedSession("p1"));
    }

    @Test
    public void taskerFireBundleRunsItsCommandInTheSessionItNames() throws Exception {
        trustNewKey();
        connect("secret");
        TerminalSessionRepository sessions = new TerminalSessionRepository(new UiBus(), registry);
        String sessionId = sessions.findConnectedSession("p1");
        ChannelShell shell = (ChannelShell) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> registry.enableShell(sessionId, (Continuation) continuation));
        // Taken before the command goes: JSch drops what the shell echoes before its stream is asked for.
        InputStream fromShell = shell.getInputStream();
        String secret = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> settings.readToken((Continuation) continuation));
        Bundle bundle = new Bundle();
        bundle.putString("sh.haven.tasker.PROFILE_ID", "p1");
        bundle.putString("sh.haven.tasker.COMMAND", "uptime");
        bundle.putString("sh.haven.tasker.TOKEN", "forged");
        TaskerFireReceiver receiver = new TaskerFireReceiver();
        assertEquals(false, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> receiver.handleFire(bundle, settings, sessions, (Continuation) continuation)));

        bundle.putString("sh.haven.tasker.TOKEN", TaskerTokenKt.computeTaskerToken(secret, "p1", false, false));
        assertEquals(true, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> receiver.handleFire(bundle, settings, sessions, (Continuation) continuation)));
        assertEquals("> uptime", read(fromShell, 8));
    }

    private static String read(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        int read = 0;
        for (int n; read < length && (n = in.read(bytes, read, length - read)) > 0; ) {
            read += n;
        }
        return new String(bytes, 0, read, StandardCharsets.UTF_8);
    }

    @Test
    public void closingADesktopTabsLeaseRemovesItsTunnelAndASessionEndClosesTheRest() throws Exception {
        trustNewKey();
        PlainProtocolHandler client = connect("secret");
        String sessionId = registry.sessions.getValue().keySet().iterator().next();
        AtomicInteger told = new AtomicInteger();

        // The tab closes its lease: the forward stops listening, the entry goes, the tab is not told.
        int port = client.addLocalForward("127.0.0.1", 0, "127.0.0.1", server.getPort());
        TunnelCloser lease = registry.open(sessionId, "desk", port, () -> told.incrementAndGet());
        new Socket("127.0.0.1", port).close();
        lease.close();
        lease.close();
        assertRefused(port);
        assertTrue(registry.tunnels.isEmpty());
        assertEquals(0, told.get());

        // The SSH session ends first: its tunnel closes and the tab is told once.
        int second = client.addLocalForward("127.0.0.1", 0, "127.0.0.1", server.getPort());
        TunnelCloser held = registry.open(sessionId, "desk", second, () -> told.incrementAndGet());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> registry.disconnect("p1", (Continuation) continuation));
        assertRefused(second);
        assertTrue(registry.tunnels.isEmpty());
        held.close();
        assertEquals(1, told.get());
    }

    /** A listener closed while its accept thread is blocked goes away once that thread wakes. */
    private static void assertRefused(int port) throws Exception {
        assertTrue("port " + port + " still listens", TunnelManagerTest.refusedWithin(port, 5000));
    }

    /** Answers the host-key prompt of the next connect with "trust". */
    private void trustNewKey() {
        Thread answerer = new Thread(() -> {
            for (int i = 0; i < 1000 && prompter.getPending().getValue() == null; i++) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
            prompter.respond(true);
        });
        answerer.setDaemon(true);
        answerer.start();
    }

    private PlainProtocolHandler connect(String password) throws Exception {
        ConnectionUri uri = new ConnectionUri("127.0.0.1", server.getPort(), "alice", new PasswordCredentials(password),
                List.of(), IpPreference.AUTO, null);
        return (PlainProtocolHandler) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> registry.connect("p1", uri, List.of(), null, (Continuation) continuation));
    }
}
