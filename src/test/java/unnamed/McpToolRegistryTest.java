package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An MCP client on loopback lists the registry's tools and runs each provider's tool on state set up here. */
@RunWith(RobolectricTestRunner.class)
public class McpToolRegistryTest {
    private ConnectionLogTest.SchemaDatabase database;
    private McpServer server;
    private String session;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "mcp-tools.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        HostKeyStore hosts = new HostKeyStore(database);
        TotpSecretRepository totp = new TotpSecretRepository(new TotpSecretDao(database), context);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> hosts.replace(
                new HostKeyEntry(0L, "h1.example", 2222, "ssh-ed25519", "AAAA", "SHA256:abc", 5L), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> totp.saveSecret(new TotpEntry("t1", "Mail",
                TotpCodeTest.SHA1_SEED, "Example", "me@example.org", "SHA1", 8, 30, 1000L), c));

        Set<McpToolProvider> providers = new LinkedHashSet<>();
        providers.add(new JsonHandler(totp, new AgeIdentityRepository(new AppDependencies(database), context),
                new UiBus(), (byte) 2));
        providers.add(new ServerContext(hosts, (byte) 0));
        KeyStore2 keyDao = new KeyStore2(database);
        SshKeyRepository keys = new SshKeyRepository(keyDao, context, new CredentialExporter(
                new SshKeyRepository2(keyDao, context, new PermissionBroker()),
                new MailAccountRepository(new ConnectionProfileDao(database), context),
                new TotpSecretRepository2(new TotpSecretDao(database), context),
                new TotpStore(new AppDependencies(database), context)), new HardwareSshKeys());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> keys.storeKey(new SshKey("k1", "laptop",
                "ssh-ed25519", "PRIVATE-MATERIAL".getBytes(StandardCharsets.UTF_8), "ssh-ed25519 AAAA", "SHA256:k1", 100L,
                false, false, null, null, null, true, null, null), c));
        providers.add(new ServerContext(keys, (byte) 1));
        TunnelConfigStore tunnels = new TunnelConfigStore(new DispatcherHolder(database), context);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> tunnels.storeNewConfig("p-1", "WIREGUARD",
                "home", "[Interface]".getBytes(StandardCharsets.UTF_8), c));
        providers.add(new PreferenceBinder(tunnels, new CallDispatcher(tunnels, new TunnelFactory(context,
                new HttpClient(new OkHttpClient.Builder()), new TunnelAuthNotifier(context), new LinkMonitor(context),
                new NetworkBinder(context)))));
        server = new McpServer(new ConsentManager(), new TelemetryClient(new PolicyStore(new PolicyDao(database))),
                null, null);
        server.registry = new JsonParser(providers, context);
        server.consentMode = ConsentMode.NEVER;
        server.loopbackAutoTrust = true;
        server.start();
        rpc("initialize", new JSONObject().put("clientInfo", new JSONObject().put("name", "agent")));
    }

    @After
    public void tearDown() {
        server.stop();
        database.close();
    }

    @Test
    public void registryListsItsProvidersTools() throws Exception {
        JSONArray tools = rpc("tools/list", new JSONObject()).getJSONObject("result").getJSONArray("tools");
        assertEquals(4, tools.length());
        assertEquals("list_totp_secrets", tools.getJSONObject(0).getString("name"));
        assertEquals("list_known_hosts", tools.getJSONObject(1).getString("name"));
        assertEquals("list_ssh_keys", tools.getJSONObject(2).getString("name"));
        assertEquals("list_tunnels", tools.getJSONObject(3).getString("name"));
    }

    @Test
    public void knownHostsToolListsThePinnedKey() throws Exception {
        JSONObject hosts = callTool("list_known_hosts");
        assertEquals(1, hosts.getInt("count"));
        JSONObject host = hosts.getJSONArray("hosts").getJSONObject(0);
        assertEquals("h1.example", host.getString("hostname"));
        assertEquals(2222, host.getInt("port"));
        assertEquals("SHA256:abc", host.getString("fingerprint"));
    }

    @Test
    public void sshKeysToolListsTheSavedKeyWithoutItsPrivateHalf() throws Exception {
        JSONObject keys = callTool("list_ssh_keys");
        assertEquals(1, keys.getInt("count"));
        JSONObject key = keys.getJSONArray("keys").getJSONObject(0);
        assertEquals("k1", key.getString("id"));
        assertEquals("laptop", key.getString("label"));
        assertEquals("SHA256:k1", key.getString("fingerprint"));
        assertEquals(false, key.getBoolean("hardwareBacked"));
        assertEquals(false, keys.toString().contains("PRIVATE-MATERIAL"));
    }

    @Test
    public void tunnelsToolListsTheSavedTunnelWithoutItsConfig() throws Exception {
        JSONObject tunnels = callTool("list_tunnels");
        assertEquals(1, tunnels.getInt("count"));
        JSONObject tunnel = tunnels.getJSONArray("tunnels").getJSONObject(0);
        assertEquals("home", tunnel.getString("label"));
        assertEquals("WIREGUARD", tunnel.getString("type"));
        assertEquals("STOPPED", tunnel.getString("state"));
        assertEquals(false, tunnels.toString().contains("[Interface]"));
    }

    @Test
    public void secretsToolGivesCodesWithoutSeeds() throws Exception {
        JSONObject secret = callTool("list_totp_secrets").getJSONArray("secrets").getJSONObject(0);
        assertEquals("Mail", secret.getString("label"));
        assertEquals(8, secret.getString("code").length());
        assertEquals(false, secret.toString().contains(TotpCodeTest.SHA1_SEED));
    }

    private JSONObject callTool(String name) throws Exception {
        JSONObject result = rpc("tools/call", new JSONObject().put("name", name).put("arguments", new JSONObject()))
                .getJSONObject("result");
        assertEquals(false, result.getBoolean("isError"));
        return new JSONObject(result.getJSONArray("content").getJSONObject(0).getString("text"));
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
        assertEquals(200, connection.getResponseCode());
        if (connection.getHeaderField("Mcp-Session-Id") != null) session = connection.getHeaderField("Mcp-Session-Id");
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return new JSONObject(bytes.toString("UTF-8"));
        }
    }
}
