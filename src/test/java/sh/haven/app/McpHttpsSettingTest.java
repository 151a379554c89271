package sh.haven.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AgentContext;
import unnamed.AppSettingsStore;
import unnamed.HavenAppComponent;
import unnamed.CodePromptState;
import unnamed.McpLifecycleContinuation;

/** With the HTTPS setting on (HavenApp's collector, kind 6), the app's MCP server answers over TLS with TlsCertificateManager's certificate. */
@RunWith(RobolectricTestRunner.class)
public class McpHttpsSettingTest {
    private String session;

    @Test
    public void clientTrustingTheLocalCaListsToolsOverHttps() throws Exception {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        AgentContext server = (AgentContext) app.getMcpServer().get();
        AppSettingsStore settings = (AppSettingsStore) ((HavenAppComponent) app.generatedComponent()).appSettingsStoreProvider.get();
        // Loopback clients are trusted through the setting (the app's collector applies it); the
        // port is set once the app's collector has applied the stored one.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> settings.persistFlag("trustLoopbackMcpClients", true, continuation));
        for (int i = 0; i < 400 && !(server.loopbackAutoTrust && server.port == 8730); i++) Thread.sleep(25);
        server.port = 0;
        // HavenApp's collector of the HTTPS setting, handed the setting directly.
        CodePromptState state = new CodePromptState();
        McpLifecycleContinuation onHttps = new McpLifecycleContinuation(state, app, null, (byte) 6);
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> ((Function2) onHttps).invoke(Boolean.TRUE, continuation));
            server.start();
            String url = server.endpointUrl.getValue();
            assertTrue("not served over HTTPS: " + url, url.startsWith("https://"));

            // The client trusts only the local CA, the one the settings screen exports.
            Certificate[] chain = server.certificates.loadOrCreateLeafStore().getCertificateChain("mcp-tls");
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);
            trusted.setCertificateEntry("ca", chain[chain.length - 1]);
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(trusted);
            SSLContext client = SSLContext.getInstance("TLS");
            client.init(null, trust.getTrustManagers(), null);

            assertTrue(rpc(url, client, server.token, "initialize",
                    new JSONObject().put("clientInfo", new JSONObject().put("name", "agent"))).has("result"));
            JSONObject listed = rpc(url, client, server.token, "tools/list", new JSONObject());
            assertTrue(listed.toString(), listed.getJSONObject("result").has("tools"));
        } finally {
            server.stop();
            server.sslContext = null;
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> settings.persistFlag("trustLoopbackMcpClients", false, continuation));
        }
    }

    private JSONObject rpc(String url, SSLContext tls, String token, String method, JSONObject params) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        connection.setSSLSocketFactory(tls.getSocketFactory());
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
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
