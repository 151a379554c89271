package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jcraft.jsch.ChannelShell;
import com.jcraft.jsch.JSch;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.util.buffer.ByteArrayBuffer;
import org.apache.sshd.common.util.net.SshdSocketAddress;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.auth.keyboard.InteractiveChallenge;
import org.apache.sshd.server.auth.keyboard.KeyboardInteractiveAuthenticator;
import org.apache.sshd.server.session.ServerSession;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;
import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;

/** PlainProtocolHandler against an Apache MINA sshd server on 127.0.0.1. */
public class SshClientTest {
    private SshServer server;
    private final AtomicReference<KeyPair> hostKey = new AtomicReference<>();
    private final AtomicReference<PublicKey> authorizedKey = new AtomicReference<>();
    private final PlainProtocolHandler client = new PlainProtocolHandler();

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
    public void startServer() throws Exception {
        hostKey.set(newHostKey());
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(session -> Collections.singletonList(hostKey.get()));
        server.setPasswordAuthenticator((user, password, session) -> "alice".equals(user) && "secret".equals(password));
        server.setPublickeyAuthenticator((user, key, session) ->
                "alice".equals(user) && authorizedKey.get() != null && KeyUtils.compareKeys(authorizedKey.get(), key));
        server.setCommandFactory((channel, command) -> new EchoCommand(command));
        server.setShellFactory(channel -> new LineEchoShell("$ "));
        server.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        client.disconnect();
        server.stop(true);
    }

    @Test
    public void passwordLoginRunsCommand() throws Exception {
        KnownHostEntry key = connect(new PasswordCredentials("secret"), trustAll());
        assertEquals("127.0.0.1", key.hostname);
        assertEquals(server.getPort(), key.port);
        ExecResult result = exec("echo hello over ssh");
        assertEquals("hello over ssh\n", new String(result.stdout, StandardCharsets.UTF_8));
        assertEquals(0, result.exitCode);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        try {
            connect(new PasswordCredentials("wrong"), trustAll());
            fail("connected with a wrong password");
        } catch (com.jcraft.jsch.JSchException expected) {
            // The stored password is offered once; the rejected one is not sent again.
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("Auth "));
        }
        assertTrue(!client.isConnected());
    }

    @Test
    public void keyLoginRunsCommand() throws Exception {
        com.jcraft.jsch.KeyPair pair = com.jcraft.jsch.KeyPair.genKeyPair(new JSch(), com.jcraft.jsch.KeyPair.ECDSA, 256);
        ByteArrayOutputStream privateKey = new ByteArrayOutputStream();
        pair.writePrivateKey(privateKey);
        authorizedKey.set(new ByteArrayBuffer(pair.getPublicKeyBlob()).getRawPublicKey());
        connect(new KeyCredential(privateKey.toByteArray(), new char[0], pair.getPublicKeyBlob()), trustAll());
        ExecResult result = exec("echo by key");
        assertEquals("by key\n", new String(result.stdout, StandardCharsets.UTF_8));
    }

    @Test
    public void changedHostKeyIsRefusedUntilAccepted() throws Exception {
        AtomicReference<KnownHostEntry> known = new AtomicReference<>();
        Function2<KnownHostEntry, Object, Object> checkKnown = (entry, continuation) -> {
            if (known.get() == null) {
                known.set(entry);
            } else if (!known.get().equals(entry)) {
                // Checked, as a Kotlin onHostKey would throw it.
                throw SshClientTest.<RuntimeException>sneakyThrow(new HostKeyRejectedException(entry));
            }
            return Unit.INSTANCE;
        };
        KnownHostEntry first = connect(new PasswordCredentials("secret"), checkKnown);
        client.disconnect();

        hostKey.set(newHostKey());
        try {
            connect(new PasswordCredentials("secret"), checkKnown);
            fail("connected although the host key changed");
        } catch (HostKeyRejectedException refused) {
            // The refusal reaches the caller as thrown, carrying the server's new key.
            assertEquals(known.get().hostname, refused.hostKey.hostname);
            assertTrue(!known.get().computeFingerprint().equals(refused.hostKey.computeFingerprint()));
        }
        assertTrue(!client.isConnected());

        // The user accepts the new key: it replaces the stored one and the connect goes through.
        known.set(null);
        KnownHostEntry second = connect(new PasswordCredentials("secret"), checkKnown);
        assertSame(second, known.get());
        assertTrue(!first.publicKeyBase64.equals(second.publicKeyBase64));
        assertEquals("ok\n", new String(exec("echo ok").stdout, StandardCharsets.UTF_8));
    }

    @Test
    public void localForwardCarriesBytesToEchoServer() throws Exception {
        try (ServerSocket echo = startEchoServer()) {
            connect(new PasswordCredentials("secret"), trustAll());
            int port = client.addLocalForward("127.0.0.1", 0, "127.0.0.1", echo.getLocalPort());
            assertTrue(port > 0);
            assertEchoed(port, "through the tunnel");
            client.closeLocalForward("127.0.0.1", port);
        }
    }

    @Test
    public void remoteForwardCarriesBytesBackToEchoServer() throws Exception {
        try (ServerSocket echo = startEchoServer()) {
            connect(new PasswordCredentials("secret"), trustAll());
            int remotePort;
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                remotePort = probe.getLocalPort();
            }
            client.addRemoteForward("127.0.0.1", remotePort, "127.0.0.1", echo.getLocalPort());
            // The server listens on remotePort and sends each connection back over SSH.
            assertEchoed(remotePort, "back through the server");
            client.removeRemoteForward(remotePort);
        }
    }

    @Test
    public void dynamicForwardCarriesBytesThroughSocks() throws Exception {
        try (ServerSocket echo = startEchoServer()) {
            connect(new PasswordCredentials("secret"), trustAll());
            int port = client.openDynamicForward(0, "127.0.0.1");
            java.net.Proxy socks = new java.net.Proxy(java.net.Proxy.Type.SOCKS, new java.net.InetSocketAddress("127.0.0.1", port));
            try (Socket socket = new Socket(socks)) {
                socket.connect(new java.net.InetSocketAddress("127.0.0.1", echo.getLocalPort()), 10000);
                assertEchoed(socket, "through SOCKS");
            }
            client.removeDynamicForward(port, "127.0.0.1");
        }
    }

    private static ServerSocket startEchoServer() throws IOException {
        ServerSocket echo = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread echoThread = new Thread(() -> {
            try (Socket s = echo.accept()) {
                InputStream in = s.getInputStream();
                OutputStream out = s.getOutputStream();
                byte[] buf = new byte[256];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    out.flush();
                }
            } catch (IOException ignored) {
            }
        });
        echoThread.setDaemon(true);
        echoThread.start();
        return echo;
    }

    private static void assertEchoed(int port, String text) throws IOException {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            assertEchoed(socket, text);
        }
    }

    private static void assertEchoed(Socket socket, String text) throws IOException {
        {
            socket.setSoTimeout(10000);
            byte[] message = text.getBytes(StandardCharsets.UTF_8);
            socket.getOutputStream().write(message);
            socket.getOutputStream().flush();
            byte[] back = new byte[message.length];
            int read = 0;
            while (read < back.length) {
                int n = socket.getInputStream().read(back, read, back.length - read);
                if (n < 0) break;
                read += n;
            }
            assertArrayEquals(message, back);
        }
    }

    @Test
    public void shellChannelCarriesTerminalLines() throws Exception {
        connect(new PasswordCredentials("secret"), trustAll());
        ChannelShell shell = (ChannelShell) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> client.openShell(80, 24, (kotlin.coroutines.Continuation) continuation));
        assertEquals(Boolean.TRUE, new ChannelShellAction(shell, (byte) 1).produce());
        // The prompt the shell prints at once is kept for whoever reads the shell later.
        Thread.sleep(200);
        InputStream fromServer = client.shellInput(shell);
        OutputStream toServer = shell.getOutputStream();
        toServer.write("ls\n".getBytes(StandardCharsets.UTF_8));
        toServer.flush();
        byte[] line = new byte[6];
        int read = 0;
        while (read < line.length) {
            int n = fromServer.read(line, read, line.length - read);
            if (n < 0) break;
            read += n;
        }
        assertEquals("$ > ls", new String(line, 0, read, StandardCharsets.UTF_8));
        toServer.write("exit\n".getBytes(StandardCharsets.UTF_8));
        toServer.flush();
        for (int i = 0; i < 500 && !Boolean.TRUE.equals(new ChannelShellAction(shell, (byte) 2).produce()); i++) {
            Thread.sleep(10);
        }
        assertEquals(Boolean.TRUE, new ChannelShellAction(shell, (byte) 2).produce());
        assertEquals(3, new ChannelShellAction(shell, (byte) 3).produce());
    }

    @Test
    public void connectsThroughJumpHost() throws Exception {
        List<String> hops = new java.util.ArrayList<>();
        Function2<KnownHostEntry, Object, Object> recordHop = (entry, continuation) -> {
            hops.add(entry.hostname + ":" + entry.port);
            return Unit.INSTANCE;
        };
        // The server is its own jump host: the target is reached by direct-tcpip from the jump.
        ConnectionUri jump = new ConnectionUri("127.0.0.1", server.getPort(), "alice", new PasswordCredentials("secret"), List.of(), IpPreference.AUTO, null);
        ConnectionUri target = new ConnectionUri("127.0.0.1", server.getPort(), "alice", new PasswordCredentials("secret"), List.of(jump), IpPreference.AUTO, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> client.connect(target, null, List.of(), (Function2) recordHop, null, (kotlin.coroutines.Continuation) continuation));
        assertEquals(List.of("127.0.0.1:" + server.getPort(), "127.0.0.1:" + server.getPort()), hops);
        assertEquals("via jump\n", new String(exec("echo via jump").stdout, StandardCharsets.UTF_8));
        assertTrue(server.getActiveSessions().size() == 2);
        client.disconnect();
        for (int i = 0; i < 500 && !server.getActiveSessions().isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertTrue(server.getActiveSessions().isEmpty());
    }

    @Test
    public void localBindSocketTakesAMinuteTimeout() throws Exception {
        try (Socket socket = new LocalBindSocketFactory("127.0.0.1", 60000).createSocket("127.0.0.1", server.getPort())) {
            assertTrue(socket.isConnected());
        }
    }

    @Test
    public void connectsThroughHttpConnectProxy() throws Exception {
        // A tiny HTTP CONNECT proxy: reads the request up to its empty line, dials the target,
        // answers 200 and pumps bytes both ways.
        List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
        try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Thread proxyThread = new Thread(() -> {
                try (Socket in = proxy.accept()) {
                    java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(in.getInputStream(), StandardCharsets.ISO_8859_1));
                    String line = reader.readLine();
                    requests.add(line);
                    while (!reader.readLine().isEmpty()) { }
                    String[] target = line.split(" ")[1].split(":");
                    try (Socket out = new Socket(target[0], Integer.parseInt(target[1]))) {
                        in.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                        Thread back = new Thread(() -> pump(out, in));
                        back.setDaemon(true);
                        back.start();
                        pump(in, out);
                    }
                } catch (IOException ignored) {
                }
            });
            proxyThread.setDaemon(true);
            proxyThread.start();
            ConnectionUri uri = new ConnectionUri("127.0.0.1", server.getPort(), "alice", new PasswordCredentials("secret"), List.of(), IpPreference.AUTO, null);
            HttpConnectProxy via = new HttpConnectProxy(new ProxyConfig("HTTP", "127.0.0.1", proxy.getLocalPort(), 10000, null, null));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> client.connect(uri, via, List.of(), (Function2) trustAll(), null, (kotlin.coroutines.Continuation) continuation));
            assertEquals(List.of("CONNECT 127.0.0.1:" + server.getPort() + " HTTP/1.1"), requests);
            assertEquals("via proxy\n", new String(exec("echo via proxy").stdout, StandardCharsets.UTF_8));
        }
    }

    private static void pump(Socket from, Socket to) {
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = from.getInputStream().read(buf)) > 0) {
                to.getOutputStream().write(buf, 0, n);
                to.getOutputStream().flush();
            }
        } catch (IOException ignored) {
        }
    }

    @Test
    public void keyboardInteractiveQuestionIsAskedThroughCallbacks() throws Exception {
        server.setKeyboardInteractiveAuthenticator(new KeyboardInteractiveAuthenticator() {
            @Override
            public InteractiveChallenge generateChallenge(ServerSession session, String user, String lang, String subMethods) {
                InteractiveChallenge challenge = new InteractiveChallenge();
                challenge.setInteractionName("2FA");
                challenge.setInteractionInstruction("Enter the code from your app");
                challenge.addPrompt("Verification code: ", true);
                return challenge;
            }

            @Override
            public boolean authenticate(ServerSession session, String user, List<String> responses) {
                return "alice".equals(user) && List.of("123456").equals(responses);
            }
        });
        List<KeyboardInteractiveChallenge> asked = new java.util.ArrayList<>();
        SessionCallbacks user = new SessionCallbacks() {
            @Override
            public Object awaitRequest(KeyboardInteractiveChallenge challenge, ContinuationImpl3 continuation) {
                asked.add(challenge);
                return List.of("123456");
            }

            @Override
            public void onEvent(String host, String message) {
            }
        };
        ConnectionUri uri = new ConnectionUri("127.0.0.1", server.getPort(), "alice", null, List.of(), IpPreference.AUTO, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> client.connect(uri, null, List.of(), (Function2) trustAll(), user, (kotlin.coroutines.Continuation) continuation));
        assertEquals(1, asked.size());
        assertEquals("Enter the code from your app", asked.get(0).instruction);
        assertEquals(List.of(new Prompt("Verification code: ", true)), asked.get(0).prompts);
        assertEquals("2fa ok\n", new String(exec("echo 2fa ok").stdout, StandardCharsets.UTF_8));
    }

    private KnownHostEntry connect(Object auth, Function2<KnownHostEntry, Object, Object> onHostKey) throws Exception {
        ConnectionUri uri = new ConnectionUri("127.0.0.1", server.getPort(), "alice", auth, List.of(), IpPreference.AUTO, null);
        return (KnownHostEntry) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> client.connect(uri, null, List.of(), (Function2) onHostKey, null, (kotlin.coroutines.Continuation) continuation));
    }

    private ExecResult exec(String command) throws Exception {
        return (ExecResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> client.exec(command, 10000L, (kotlin.coroutines.Continuation) continuation));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static Function2<KnownHostEntry, Object, Object> trustAll() {
        return (entry, continuation) -> Unit.INSTANCE;
    }

    private static KeyPair newHostKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        return generator.generateKeyPair();
    }

    /** Interactive shell: answers each line with "> LINE"; "exit" ends it with status 3. */
    static final class LineEchoShell implements Command, Runnable {
        /** Printed as the shell starts, before it reads anything (a motd). */
        private final String banner;
        private InputStream in;
        private OutputStream out;
        private ExitCallback exit;

        LineEchoShell() { this(""); }
        LineEchoShell(String banner) { this.banner = banner; }

        @Override public void setInputStream(InputStream in) { this.in = in; }
        @Override public void setOutputStream(OutputStream out) { this.out = out; }
        @Override public void setErrorStream(OutputStream err) {}
        @Override public void setExitCallback(ExitCallback callback) { this.exit = callback; }
        @Override public void destroy(ChannelSession channel) {}

        @Override
        public void start(ChannelSession channel, Environment env) {
            Thread thread = new Thread(this);
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void run() {
            try {
                if (!banner.isEmpty()) {
                    out.write(banner.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
                java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null && !line.equals("exit")) {
                    out.write(("> " + line + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            } catch (IOException ignored) {
            }
            exit.onExit(3);
        }
    }

    /** "echo WORDS" prints WORDS; anything else fails with status 127. */
    static final class EchoCommand implements Command {
        private final String command;
        private OutputStream out;
        private OutputStream err;
        private ExitCallback exit;

        EchoCommand(String command) {
            this.command = command;
        }

        @Override public void setInputStream(InputStream in) {}
        @Override public void setOutputStream(OutputStream out) { this.out = out; }
        @Override public void setErrorStream(OutputStream err) { this.err = err; }
        @Override public void setExitCallback(ExitCallback callback) { this.exit = callback; }
        @Override public void destroy(ChannelSession channel) {}

        @Override
        public void start(ChannelSession channel, Environment env) throws IOException {
            if (command.startsWith("echo ")) {
                out.write((command.substring(5) + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                exit.onExit(0);
            } else {
                err.write(("unknown command: " + command + "\n").getBytes(StandardCharsets.UTF_8));
                err.flush();
                exit.onExit(127);
            }
        }
    }
}
