package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.talrelix.terminal.InlineImages;
import org.talrelix.terminal.TerminalEmulatorImpl;
import sh.haven.app.HavenApp;

/**
 * The emulator owner's setting collectors as HavenApp starts them (FlowStarter into
 * EmulatorSettingsSink): a change of the inline-images setting reaches a live SSH session's
 * emulator; the session's open question is answered no first; under ASK its images show once the
 * session's question was answered with "remember". MINA sshd on 127.0.0.1 is the far side.
 */
@RunWith(RobolectricTestRunner.class)
public class EmulatorSettingsSinkTest {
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
    public void theInlineImagesSettingReachesALiveSessionsEmulator() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair hostKey = generator.generateKeyPair();
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(session -> Collections.singletonList(hostKey));
        server.setPasswordAuthenticator((user, password, session) -> "alice".equals(password));
        server.setShellFactory(channel -> new SshClientTest.LineEchoShell("ready\r\n"));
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
        TerminalEmulatorImpl shown = (TerminalEmulatorImpl) owner.transport.getSession(sessionId).emulator;

        // A question open for the session when the setting changes is answered no.
        LoadingStateHolder holder = owner.store.getOrCreate(sessionId);
        FailableDeferred answer = new FailableDeferred();
        StateCallback question = new StateCallback(null, (byte) 0);
        question.onChange = new ComposeLambda16(holder, answer, (byte) 16);
        holder.error.setValue(question);
        try {
            persist(owner, "OFF");
            assertTrue(waitFor(() -> shown.getInlineImages() == InlineImages.Off.INSTANCE));
            assertEquals(InlineImageSettings.OFF, owner.getInlineImageSettings());
            assertTrue(waitFor(answer::isCompleted));
            assertEquals(Boolean.FALSE, answer.getCompleted());

            persist(owner, "ASK");
            assertTrue(waitFor(() -> shown.getInlineImages() instanceof InlineImages.Ask));
            assertFalse(shown.getInlineImages().shows());
            // The session's question answered "allow, remember": its images show from now on.
            FailableDeferred allowed = new FailableDeferred();
            StateCallback again = new StateCallback(null, (byte) 0);
            again.onChange = new ComposeLambda16(holder, allowed, (byte) 16);
            holder.error.setValue(again);
            owner.store.dispatch(sessionId, true, true);
            assertEquals(Boolean.TRUE, allowed.getCompleted());
            assertTrue(shown.getInlineImages().shows());
        } finally {
            persist(owner, "ALWAYS");
        }
        assertTrue(waitFor(() -> shown.getInlineImages() == InlineImages.On.INSTANCE));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> registry.disconnect("p1", (Continuation) continuation));
        assertTrue(waitFor(() -> owner.transport.getSession(sessionId) == null));
    }

    private static void persist(NotificationState owner, String setting) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> owner.settings.persistText("terminalInlineImages", setting, (Continuation) continuation));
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
