package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.RoomDatabase;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import okhttp3.OkHttpClient;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.shell.ProcessShellFactory;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sh.haven.core.local.ProotManager;

/** The MCP run_command tool (start bindings 88, 89) runs a command on a saved profile's host: the test's sshd on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HeadlessSshExecTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ConnectionLogTest.SchemaDatabase database;
    private HostKeyStore hostKeys;
    private SshServer sshd;
    private McpServer server;
    private LiveClientRegistry liveClients;
    private KeyboardShortcuts connector;
    private String session;
    private final KeyPair hostKey = newHostKey();
    private final AtomicInteger passwordAttempts = new AtomicInteger();

    @BeforeClass
    public static void noteProviders() {
        LoopbackSshd.INSTANCE.noteProviders();
    }

    @AfterClass
    public static void restoreProviders() {
        LoopbackSshd.INSTANCE.restoreProviders();
    }

    @Before
    public void setUp() throws Exception {
        database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "headless-exec.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        sshd.setPort(0);
        sshd.setKeyPairProvider(session -> Collections.singletonList(hostKey));
        sshd.setPasswordAuthenticator((user, password, session) ->
                passwordAttempts.incrementAndGet() > 0 && "alice".equals(user) && "secret".equals(password));
        sshd.setCommandFactory((channel, command) -> new ProcessShellFactory(command, "/bin/sh", "-c", command).createShell(channel));
        sshd.start();

        ProfileRepository2 profiles = new ProfileRepository2(new ConnectionProfileDao(database),
                new DispatcherHolder(database), new ItemLocalizer(new PrimaryLabelSource(database), new SecondaryLabelSource(database), context), context);
        ConnectionProfile profile = new ConnectionProfile("p-1", "Box", "127.0.0.1", sshd.getPort(), "alice", "secret", null,
                null, false, null, null, null, null, 0, null, null, null, null, false, null, null, false, false, 0,
                null, null, null, null, null, false, null, null, null, null, null, false, null, 0, null, null, null, null,
                null, null, null, null, 0, 0, false, null, null, null, null, null, null, false, null, false, null, false,
                null, null, null, null, null, null, null, false, null, false, null, 0, null,
                ~1 & ~0x8 & ~0x20 & ~0x10000000 & ~0x20000000, -1, -1, -1);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> profiles.encryptAndSave(profile, c));

        File file = new File(context.getFilesDir(), "datastore/headless-exec.preferences_pb");
        AppSettingsStore settings = new AppSettingsStore(context, PreferenceDataStoreFactory.INSTANCE.create(null,
                CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))),
                () -> file));
        hostKeys = new HostKeyStore(database);
        HostKeyPrompter prompter = new HostKeyPrompter(hostKeys);
        KeyStore2 keyDao = new KeyStore2(database);
        SshKeyRepository keys = new SshKeyRepository(keyDao, context, new CredentialExporter(
                new SshKeyRepository2(keyDao, context, new PermissionBroker()),
                new MailAccountRepository(new ConnectionProfileDao(database), context),
                new TotpSecretRepository2(new TotpSecretDao(database), context),
                new TotpStore(new AppDependencies(database), context)), new HardwareSshKeys());
        TunnelConfigStore tunnels = new TunnelConfigStore(new DispatcherHolder(database), context);
        ConnectionLogRepository connectionLog = new ConnectionLogRepository(new ConnectionLogDatabase(database), settings);
        liveClients = new LiveClientRegistry(prompter, connectionLog, new EventBus());
        SshIdentityRepository identities = new SshIdentityRepository(new SshIdentityDao(database), new Context2(database), context);
        HttpClient2 httpClient = new HttpClient2(context, new PhoneLinkSource());
        SignatureFactory signatures = new SignatureFactory(new HardwareSshKeys(), new PermissionBroker());
        TunnelResolver tunnelResolver = new TunnelResolver(new CallDispatcher(tunnels, new TunnelFactory(context,
                new HttpClient(new OkHttpClient.Builder()), new TunnelAuthNotifier(context), new LinkMonitor(context),
                new NetworkBinder(context))));
        HeadlessSshExec exec = new HeadlessSshExec(profiles, liveClients, keys, identities, prompter,
                new HostRediscoverer(hostKeys, profiles), httpClient, signatures, tunnelResolver);
        ProotManager proot = new ProotManager(context, new LogEntryWriter(new SyncProfileDao(database), settings),
                new ShizukuBridge(context, new PtyShellFactory(context)));
        connector = new KeyboardShortcuts(profiles, identities, keys, liveClients, settings, prompter, connectionLog,
                new DesktopRepository(context, proot), httpClient, signatures, tunnelResolver, new WirelessAdbBridge(context));

        server = new McpServer(new ConsentManager(), new TelemetryClient(new PolicyStore(new PolicyDao(database))),
                null, null);
        server.registry = new JsonParser(Set.of(new JsonHandler(keys, exec, new HardwareSshKeys(),
                new BiometricAuthenticator(context))), context);
        server.consentMode = ConsentMode.NEVER;
        server.loopbackAutoTrust = true;
        server.start();
        rpc("initialize", new JSONObject().put("clientInfo", new JSONObject().put("name", "agent")));
    }

    @After
    public void tearDown() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> liveClients.disconnect("p-1", c));
        server.stop();
        sshd.stop(true);
        database.close();
    }

    @Test
    public void runCommandGivesTheOutputAndExitStatusFromTheKnownHost() throws Exception {
        trustHostKey();

        JSONObject reply = runCommand("echo out; echo err >&2; exit 3");

        JSONObject result = reply.getJSONObject("result");
        assertEquals(false, result.getBoolean("isError"));
        JSONObject outcome = new JSONObject(result.getJSONArray("content").getJSONObject(0).getString("text"));
        assertEquals("out\n", outcome.getString("stdout"));
        assertEquals("err\n", outcome.getString("stderr"));
        assertEquals(3, outcome.getInt("exitCode"));
        assertEquals(false, outcome.getBoolean("reusedLiveSession"));
    }

    /** The SSH connector (start binding 121) signs the saved profile in and registers its session. */
    @Test
    public void connectorRegistersTheSavedProfilesSession() throws Exception {
        trustHostKey();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> connector.connect("p-1", c));

        ExecResult result = (ExecResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> liveClients.findSession("p-1").exec("echo hi", 10_000L, c));
        assertEquals("hi\n", new String(result.stdout, StandardCharsets.UTF_8));
    }

    @Test
    public void connectorRefusesAnUnknownProfile() {
        assertThrows(IllegalArgumentException.class, () ->
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> connector.connect("nope", c)));
    }

    private void trustHostKey() throws InterruptedException {
        String[] key = PublicKeyEntry.toString(hostKey.getPublic()).split(" ");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> hostKeys.replace(
                new HostKeyEntry(0L, "127.0.0.1", sshd.getPort(), key[0], key[1], "SHA256:x", 1L), c));
    }

    /** Fail-closed: a host whose key is not known is refused before the password is sent. */
    @Test
    public void unknownHostIsRefusedBeforeAnyCredential() throws Exception {
        JSONObject reply = runCommand("echo out");

        assertTrue(reply.getJSONObject("error").getString("message").contains("Unknown host key for 'Box'"));
        assertEquals(0, passwordAttempts.get());
    }

    private JSONObject runCommand(String command) throws Exception {
        return rpc("tools/call", new JSONObject().put("name", "run_command")
                .put("arguments", new JSONObject().put("profileId", "p-1").put("command", command)));
    }

    private JSONObject rpc(String method, JSONObject params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port + "/mcp").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (session != null) connection.setRequestProperty("Mcp-Session-Id", session);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", method).put("params", params)
                    .toString().getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getHeaderField("Mcp-Session-Id") != null) session = connection.getHeaderField("Mcp-Session-Id");
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return new JSONObject(bytes.toString("UTF-8"));
        }
    }

    private static KeyPair newHostKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(256);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
