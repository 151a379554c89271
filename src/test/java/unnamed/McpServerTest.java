package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An MCP client on loopback talks to McpServer: tools, the disabled-tools list, consent, standing policies, audit, TLS. */
@RunWith(RobolectricTestRunner.class)
public class McpServerTest {
    private ConnectionLogTest.SchemaDatabase database;
    private AgentContext server;
    private ConsentManager consent;
    private AuditEventDao audit;
    private PolicyDao policies;
    private String session;
    private SSLSocketFactory clientTls;
    private final CountDownLatch held = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "mcp-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        audit = new AppDao(database);
        policies = new PolicyDao(database);
        FlowSource store = Encoder.createDataStore(CollectionsKt.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))),
                new ValueProducer() {
                    @Override
                    public Object produce() {
                        return new File(context.getFilesDir(), "mcp-test.preferences_pb");
                    }
                });
        McpDisabledToolsRepository disabled = new McpDisabledToolsRepository(store);
        run((scope, c) -> disabled.setToolDisabled("wipe", true, c));
        consent = new ConsentManager();
        // Built as the start's binding 0 builds it.
        TunnelConfigStore tunnels = new TunnelConfigStore(new DispatcherHolder(database), context);
        TunnelFactory factory = new TunnelFactory(context, new HttpClient(new OkHttpClient.Builder()),
                new TunnelAuthNotifier(context), new LinkMonitor(context), new NetworkBinder(context));
        JsonParser parser = new JsonParser(new LinkedHashSet<>(), context);
        parser.disabledTools = disabled;
        server = new AgentContext(context, new AppSettingsStore(context, store), new ContextBundle((AppDao) audit, context),
                consent, tunnels, new CallDispatcher(tunnels, factory), new LocalStateHolder(),
                new TelemetryClient(new PolicyStore(policies)), parser, new TlsCertificateManager(context)) {
            @Override
            public Object listTools(Continuation<? super List<ChatToolSpec>> continuation) {
                return Arrays.asList(new ChatToolSpec("echo", "Echoes text", "{\"type\":\"object\"}"),
                        new ChatToolSpec("wipe", "Wipes", "{\"type\":\"object\"}"));
            }

            @Override
            public Object callTool(String name, JSONObject args, Continuation<? super McpToolResult> continuation) {
                if (args.optString("text").isEmpty()) throw new RpcException(-32602, "text is required");
                if (args.optString("text").equals("hold")) {
                    try {
                        held.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                return new McpToolResult(name + ":" + args.optString("text"), false);
            }
        };
        server.port = 0;
        server.token = "t0k";
        server.loopbackAutoTrust = true;
        server.timeoutMs = 10_000L;
        server.start();
        JSONObject init = rpc("initialize", new JSONObject().put("clientInfo", new JSONObject().put("name", "agent")));
        assertTrue(init.has("result"));
    }

    @After
    public void tearDown() {
        server.stop();
        database.close();
    }

    @Test
    public void clientListsAndCallsToolsAndDisabledToolIsRefused() throws Exception {
        server.consentMode = ConsentMode.NEVER;
        JSONArray tools = rpc("tools/list", new JSONObject()).getJSONObject("result").getJSONArray("tools");
        assertEquals(1, tools.length());
        assertEquals("echo", tools.getJSONObject(0).getString("name"));

        JSONObject result = call("echo", "hi").getJSONObject("result");
        assertEquals("echo:hi", result.getJSONArray("content").getJSONObject(0).getString("text"));
        assertTrue(call("wipe", "x").has("error"));
        assertEquals(-32602, call("echo", "").getJSONObject("error").getInt("code"));

        HttpURLConnection wrongToken = post(new JSONObject().put("jsonrpc", "2.0").put("id", 9).put("method", "ping"), "bad");
        assertEquals(401, wrongToken.getResponseCode());
    }

    @Test
    public void consentAllowDenyAndStandingPolicyAreAuditedOrAsked() throws Exception {
        server.consentMode = ConsentMode.EVERY_CALL;
        CompletableFuture<JSONObject> allowed = CompletableFuture.supplyAsync(() -> call("echo", "one"));
        answerPrompt(ConsentDecision.ALLOW);
        assertTrue(allowed.get(10, TimeUnit.SECONDS).has("result"));

        CompletableFuture<JSONObject> denied = CompletableFuture.supplyAsync(() -> call("echo", "two"));
        answerPrompt(ConsentDecision.DENY);
        assertTrue(denied.get(10, TimeUnit.SECONDS).has("error"));

        run((scope, c) -> policies.upsert(new StandingPolicy("p1", "agent", "echo freely", "[\"echo\"]", null, 5,
                System.currentTimeMillis() + 600_000L, System.currentTimeMillis(), true), c));
        assertTrue(call("echo", "three").has("result"));
        assertTrue(consent.getPrompts().getValue().isEmpty());

        List<AuditEvent> events = (List<AuditEvent>) run((scope, c) -> audit.getRecent(c));
        List<AuditEvent> calls = new ArrayList<>();
        for (AuditEvent event : events) {
            if ("tools/call".equals(event.method)) calls.add(event);
        }
        calls.sort((a, b) -> Long.compare(a.id, b.id));
        List<AuthResult> outcomes = new ArrayList<>();
        for (AuditEvent event : calls) outcomes.add(event.outcome);
        assertEquals(Arrays.asList(AuthResult.OK, AuthResult.DENIED, AuthResult.OK), outcomes);
    }

    @Test
    public void pairingWaitsForTheUserOffLoopbackTrust() throws Exception {
        server.loopbackAutoTrust = false;
        consent.getForeground().setValue(true);
        session = null;
        JSONObject hello = new JSONObject().put("clientInfo", new JSONObject().put("name", "laptop"));
        CompletableFuture<JSONObject> refused = CompletableFuture.supplyAsync(() -> initialize(hello));
        answerPrompt(ConsentDecision.DENY);
        assertTrue(refused.get(10, TimeUnit.SECONDS).has("error"));
        assertTrue(rpc("tools/list", new JSONObject()).has("error"));

        hello.getJSONObject("clientInfo").put("name", "desktop");
        CompletableFuture<JSONObject> paired = CompletableFuture.supplyAsync(() -> initialize(hello));
        answerPrompt(ConsentDecision.ALLOW);
        assertTrue(paired.get(10, TimeUnit.SECONDS).has("result"));
        assertTrue(rpc("tools/list", new JSONObject()).has("result"));
    }

    @Test
    public void aRestartBindsTheSamePortAtOnce() throws Exception {
        // As the settings' LAN and HTTPS switches restart it: stopped, then started on the port it held.
        for (int i = 0; i < 20; i++) {
            server.stop();
            server.bindAddress = i % 2 == 0 ? "0.0.0.0" : "127.0.0.1";
            server.start();
        }
        assertTrue(rpc("initialize", new JSONObject().put("clientInfo", new JSONObject().put("name", "agent"))).has("result"));
    }

    @Test
    public void toolIsCalledOverTlsWithTheCertificateTheManagerMakes() throws Exception {
        server.stop();
        TlsCertificateManager certificates = server.certificates;
        KeyStore leaf = certificates.loadOrCreateLeafStore();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(leaf, TlsCertificateManager.KEYSTORE_PASSWORD);
        SSLContext serverTls = SSLContext.getInstance("TLS");
        serverTls.init(keys.getKeyManagers(), null, null);
        server.sslContext = serverTls;
        server.port = 0;
        server.consentMode = ConsentMode.NEVER;
        server.start();

        // The client trusts only the local CA at the end of the manager's chain.
        Certificate[] chain = leaf.getCertificateChain("mcp-tls");
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("ca", chain[chain.length - 1]);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, trust.getTrustManagers(), null);
        clientTls = client.getSocketFactory();

        session = null;
        assertTrue(initialize(new JSONObject().put("clientInfo", new JSONObject().put("name", "agent"))).has("result"));
        JSONObject result = call("echo", "tls").getJSONObject("result");
        assertEquals("echo:tls", result.getJSONArray("content").getJSONObject(0).getString("text"));
        assertEquals(CertSource.LOCAL_CA, certificates.activeCert().mode);
    }

    @Test
    public void statusLineShowsTheRunningCallThenTheLastError() throws Exception {
        server.consentMode = ConsentMode.NEVER;
        McpStatusProvider status = new McpStatusProvider(LazyRef.of(() -> server), server);
        assertEquals("MCP agent endpoint", statusText(status));
        CompletableFuture<JSONObject> running = CompletableFuture.supplyAsync(() -> call("echo", "hold"));
        long deadline = System.currentTimeMillis() + 10_000L;
        while (!"MCP: running echo\u2026".equals(statusText(status)) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals("MCP: running echo\u2026", statusText(status));
        held.countDown();
        assertTrue(running.get(10, TimeUnit.SECONDS).has("result"));
        assertTrue(call("echo", "").has("error"));
        assertEquals("MCP idle \u00b7 last error: echo: text is required", statusText(status));
        status.refresh();
        assertEquals("MCP agent endpoint", statusText(status));
        server.stop();
        assertTrue(status.lines().isEmpty());
    }

    private static String statusText(McpStatusProvider status) {
        return ((StatusLine) status.lines().get(0)).text;
    }

    private JSONObject initialize(JSONObject params) {
        try {
            return rpc("initialize", params);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void answerPrompt(ConsentDecision decision) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000L;
        while (consent.getPrompts().getValue().isEmpty()) {
            assertFalse("no consent prompt", System.currentTimeMillis() > deadline);
            Thread.sleep(20);
        }
        long id = consent.getPrompts().getValue().get(0).id;
        run((scope, c) -> consent.deliverOutcome(id, decision, false, null, false, c));
    }

    private JSONObject call(String tool, String text) {
        try {
            return rpc("tools/call", new JSONObject().put("name", tool).put("arguments", new JSONObject().put("text", text)));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private JSONObject rpc(String method, JSONObject params) throws Exception {
        HttpURLConnection connection = post(new JSONObject().put("jsonrpc", "2.0").put("id", 1).put("method", method)
                .put("params", params), "t0k");
        assertEquals(200, connection.getResponseCode());
        String id = connection.getHeaderField("Mcp-Session-Id");
        if (id != null) session = id;
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return new JSONObject(bytes.toString("UTF-8"));
        }
    }

    private HttpURLConnection post(JSONObject body, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.endpointUrl.getValue()).openConnection();
        if (connection instanceof HttpsURLConnection) ((HttpsURLConnection) connection).setSSLSocketFactory(clientTls);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", "Bearer " + token);
        if (session != null) connection.setRequestProperty("Mcp-Session-Id", session);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }

    private static Object run(Function2<kotlinx.coroutines.CoroutineScope, Continuation<Object>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
