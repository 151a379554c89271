package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.apache.sshd.server.SshServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.talrelix.terminal.AmbiwidthMode;
import org.talrelix.terminal.TerminalEmulatorImpl;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sh.haven.app.HavenApp;

/**
 * The start graph's SSH terminal emulator owner (binding 140): a session's shell gets an emulator
 * tab that shows what the shell prints, from its first output on; when the session ends, the tab's last screen goes to the
 * history, the tab is gone and the session's open question is answered no; the emulator follows the ambiwidth setting. MINA sshd on 127.0.0.1 is the far side.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationStateTest {
    private static boolean bouncyCastleWasInstalled;
    private SshServer server;

    @BeforeClass
    public static void noteProviders() {
        bouncyCastleWasInstalled = java.security.Security.getProvider("BC") != null;
    }

    @AfterClass
    public static void restoreProviders() {
        if (!bouncyCastleWasInstalled) {
            java.security.Security.removeProvider("BC");
        }
    }

    @After
    public void stop() throws Exception {
        if (server != null) server.stop(true);
    }

    @Test
    public void aSessionShellIsShownInItsTabUntilTheSessionEnds() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair hostKey = generator.generateKeyPair();
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(session -> Collections.singletonList(hostKey));
        server.setPasswordAuthenticator((user, password, session) -> "alice".equals(password));
        server.setShellFactory(channel -> new SshClientTest.LineEchoShell("Welcome to loopback\r\n"));
        server.start();

        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        HavenAppComponent component = (HavenAppComponent) app.generatedComponent();
        NotificationState owner = app.sshTerminalEmulatorOwner;
        LiveClientRegistry registry = owner.sessionManager;
        HostKeyPrompter prompter = (HostKeyPrompter) component.hostKeyPrompterProvider.get();
        Thread answerer = new Thread(() -> {
            waitFor(() -> prompter.getPending().getValue() != null);
            prompter.respond(true);
        });
        answerer.setDaemon(true);
        answerer.start();
        ConnectionUri uri = new ConnectionUri("127.0.0.1", server.getPort(), "alice", new PasswordCredentials("alice"),
                List.of(), IpPreference.AUTO, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> registry.connect("p1", uri, List.of(), null, (Continuation) continuation));
        String sessionId = registry.sessions.getValue().keySet().iterator().next();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> registry.enableShell(sessionId, (Continuation) continuation));

        assertTrue(waitFor(() -> owner.transport.getSession(sessionId) != null));
        // What the shell prints at once, before anyone types, is in the tab too.
        assertTrue(waitFor(() -> owner.transport.getSession(sessionId).emulator.getSnapshotLineTexts().contains("Welcome to loopback")));
        registry.write(sessionId, "uptime\n");
        assertTrue(waitFor(() -> owner.transport.getSession(sessionId).emulator.getSnapshotLineTexts().contains("> uptime")));
        // The emulators follow the ambiwidth setting (EmulatorSettingsSink kind 6).
        TerminalEmulatorImpl shown = (TerminalEmulatorImpl) owner.transport.getSession(sessionId).emulator;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> owner.settings.persistText("ambiwidth", "WIDE", (Continuation) continuation));
        try {
            assertTrue(waitFor(() -> shown.getAmbiwidthMode() == AmbiwidthMode.WIDE));
        } finally {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> owner.settings.persistText("ambiwidth", "NARROW", (Continuation) continuation));
        }

        // A question still open for the session (CallbackRegistry, binding 141) is answered no when it ends.
        LoadingStateHolder holder = owner.store.getOrCreate(sessionId);
        FailableDeferred answer = new FailableDeferred();
        StateCallback question = new StateCallback(null, (byte) 0);
        question.onChange = new ComposeLambda16(holder, answer, (byte) 16);
        holder.error.setValue(question);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> registry.disconnect("p1", (Continuation) continuation));
        assertTrue(waitFor(() -> owner.transport.getSession(sessionId) == null));
        // The tab goes into the history before the session's questions are answered.
        assertTrue(waitFor(answer::isCompleted));
        assertEquals(Boolean.FALSE, answer.getCompleted());
        assertNull(owner.emulators.get(sessionId));
        ExitedSession exited = (ExitedSession) owner.transport.history.first();
        assertEquals(sessionId, exited.tabId);
        assertNotNull(exited.lines);
        assertTrue(exited.lines.contains("> uptime"));
    }

    private static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }
}
