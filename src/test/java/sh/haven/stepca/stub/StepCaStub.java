package sh.haven.stepca.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Test-scope replacement for a step-ca CA and its OIDC provider (neither can be had here), on
 * 127.0.0.1. It serves what the app's step-CA code sends: /authorize answers the browser with a
 * redirect carrying a code, /token trades that code (PKCE S256 checked) for an ID token, and
 * /1.0/ssh/sign signs an ssh-ed25519 public key as an OpenSSH user certificate with the CA key
 * the test hands in, when the request's ott is a token this stub issued. Over HTTPS (a
 * self-signed root of its own) it also serves /roots.pem and /provisioners, the list that
 * discovery reads: one OIDC provisioner and one JWK provisioner.
 */
public final class StepCaStub implements AutoCloseable {
    private final HttpServer server;
    private final KeyPair caKey;
    private final long validForSeconds;
    private final Map<String, String> codeChallenges = new ConcurrentHashMap<>();
    private final Set<String> idTokens = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    /** The HTTPS server's own certificate, the one root of /roots.pem (null over plain HTTP). */
    public final String rootsPem;

    public StepCaStub(KeyPair caKey, long validForSeconds) throws Exception {
        this(caKey, validForSeconds, false);
    }

    public StepCaStub(KeyPair caKey, long validForSeconds, boolean https) throws Exception {
        this.caKey = caKey;
        this.validForSeconds = validForSeconds;
        if (https) {
            KeyPair tlsKey = KeyPairGenerator.getInstance("EC").generateKeyPair();
            X509Certificate root = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                    new X500Name("CN=step-ca stub"), BigInteger.ONE, new Date(System.currentTimeMillis() - 60_000),
                    new Date(System.currentTimeMillis() + 3_600_000), new X500Name("CN=step-ca stub"), tlsKey.getPublic())
                    .addExtension(Extension.subjectAlternativeName, false,
                            new GeneralNames(new GeneralName(GeneralName.iPAddress, "127.0.0.1")))
                    .build(new JcaContentSignerBuilder("SHA256withECDSA").build(tlsKey.getPrivate())));
            rootsPem = "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII))
                    .encodeToString(root.getEncoded()) + "\n-----END CERTIFICATE-----\n";
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(null, null);
            keys.setKeyEntry("tls", tlsKey.getPrivate(), new char[0], new Certificate[]{root});
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, new char[0]);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            HttpsServer httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            httpsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
            server = httpsServer;
            serve("/roots.pem", exchange -> {
                byte[] bytes = rootsPem.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            serve("/provisioners", exchange -> reply(exchange, 200, new JSONObject().put("provisioners", new JSONArray()
                    .put(new JSONObject().put("type", "JWK").put("name", "admin"))
                    .put(new JSONObject().put("type", "OIDC").put("name", "sso").put("clientID", "haven")
                            .put("configurationEndpoint", baseUrl() + "/.well-known/openid-configuration")
                            .put("scopes", new JSONArray().put("openid").put("").put("email"))))));
            serve("/.well-known/openid-configuration", exchange -> reply(exchange, 200, new JSONObject()
                    .put("issuer", baseUrl()).put("authorization_endpoint", baseUrl() + "/authorize")
                    .put("token_endpoint", baseUrl() + "/token")));
        } else {
            rootsPem = null;
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
        serve("/authorize", this::authorize);
        serve("/token", this::token);
        serve("/1.0/ssh/sign", this::sign);
        server.start();
    }

    public interface Handler {
        void handle(HttpExchange exchange) throws Exception;
    }

    public void serve(String path, Handler handler) {
        server.createContext(path, exchange -> {
            try {
                handler.handle(exchange);
            } catch (Exception e) {
                throw new IOException(e);
            }
        });
    }

    public String baseUrl() {
        return (rootsPem != null ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort();
    }

    public static KeyPair newCaKey() throws Exception {
        return KeyPairGenerator.getInstance("Ed25519").generateKeyPair();
    }

    /** The CA's public key as an authorized_keys line (for sshd's TrustedUserCAKeys). */
    public String caPublicKeyLine() {
        return "ssh-ed25519 " + Base64.getEncoder().encodeToString(caKeyBlob());
    }

    private void authorize(HttpExchange exchange) throws Exception {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String code = randomText();
        codeChallenges.put(code, query.get("code_challenge"));
        exchange.getResponseHeaders().add("Location",
                query.get("redirect_uri") + "?code=" + code + "&state=" + query.get("state"));
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private void token(HttpExchange exchange) throws Exception {
        Map<String, String> body = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String challenge = codeChallenges.remove(String.valueOf(body.get("code")));
        String verifier = body.get("code_verifier");
        if (challenge == null || verifier == null || !challenge.equals(s256(verifier))) {
            reply(exchange, 400, new JSONObject().put("error", "invalid_grant"));
            return;
        }
        String idToken = randomText();
        idTokens.add(idToken);
        reply(exchange, 200, new JSONObject().put("id_token", idToken).put("token_type", "Bearer"));
    }

    private void sign(HttpExchange exchange) throws Exception {
        JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (!idTokens.contains(request.optString("ott"))) {
            reply(exchange, 401, new JSONObject().put("message", "The request lacked necessary authorization to be completed."));
            return;
        }
        try {
            byte[] certificate = certify(Base64.getDecoder().decode(request.getString("publicKey")),
                    request.optString("keyID"), request.getJSONArray("principals"), validForSeconds);
            reply(exchange, 201, new JSONObject().put("crt", Base64.getEncoder().encodeToString(certificate)));
        } catch (Exception e) {
            reply(exchange, 400, new JSONObject().put("message", String.valueOf(e.getMessage())));
        }
    }

    /** An OpenSSH user certificate (PROTOCOL.certkeys) for an ssh-ed25519 public key blob. */
    public byte[] certify(byte[] publicKeyBlob, String keyId, JSONArray principals, long validForSeconds) throws Exception {
        SshReader key = new SshReader(publicKeyBlob);
        if (!"ssh-ed25519".equals(new String(key.string(), StandardCharsets.US_ASCII))) {
            throw new IllegalArgumentException("only ssh-ed25519 keys are signed here");
        }
        long now = System.currentTimeMillis() / 1000;
        ByteArrayOutputStream principalBytes = new ByteArrayOutputStream();
        for (int i = 0; i < principals.length(); i++) {
            writeString(new DataOutputStream(principalBytes), principals.getString(i).getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream extensions = new ByteArrayOutputStream();
        writeString(new DataOutputStream(extensions), "permit-pty".getBytes(StandardCharsets.US_ASCII));
        writeString(new DataOutputStream(extensions), new byte[0]);
        byte[] nonce = new byte[32];
        random.nextBytes(nonce);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        writeString(out, "ssh-ed25519-cert-v01@openssh.com".getBytes(StandardCharsets.US_ASCII));
        writeString(out, nonce);
        writeString(out, key.string());
        out.writeLong(random.nextLong() & Long.MAX_VALUE);
        out.writeInt(1);
        writeString(out, keyId.getBytes(StandardCharsets.UTF_8));
        writeString(out, principalBytes.toByteArray());
        out.writeLong(now - 60);
        out.writeLong(now + validForSeconds);
        writeString(out, new byte[0]);
        writeString(out, extensions.toByteArray());
        writeString(out, new byte[0]);
        writeString(out, caKeyBlob());
        Signature signer = Signature.getInstance("Ed25519");
        signer.initSign(caKey.getPrivate());
        signer.update(bytes.toByteArray());
        ByteArrayOutputStream signature = new ByteArrayOutputStream();
        writeString(new DataOutputStream(signature), "ssh-ed25519".getBytes(StandardCharsets.US_ASCII));
        writeString(new DataOutputStream(signature), signer.sign());
        writeString(out, signature.toByteArray());
        return bytes.toByteArray();
    }

    private byte[] caKeyBlob() {
        byte[] encoded = caKey.getPublic().getEncoded();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            writeString(new DataOutputStream(bytes), "ssh-ed25519".getBytes(StandardCharsets.US_ASCII));
            writeString(new DataOutputStream(bytes), Arrays.copyOfRange(encoded, encoded.length - 32, encoded.length));
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeString(DataOutputStream out, byte[] value) throws IOException {
        out.writeInt(value.length);
        out.write(value);
    }

    private static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomText() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null) return values;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, int status, JSONObject body) throws Exception {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reads the length-prefixed strings of an SSH wire blob. */
    private static final class SshReader {
        private final byte[] data;
        private int position;

        SshReader(byte[] data) {
            this.data = data;
        }

        byte[] string() {
            int length = ((data[position] & 0xff) << 24) | ((data[position + 1] & 0xff) << 16)
                    | ((data[position + 2] & 0xff) << 8) | (data[position + 3] & 0xff);
            position += 4;
            byte[] value = Arrays.copyOfRange(data, position, position + length);
            position += length;
            return value;
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
