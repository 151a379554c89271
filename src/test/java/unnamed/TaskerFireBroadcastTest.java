package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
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
import sh.haven.app.HavenApp;
import sh.haven.app.tasker.TaskerFireReceiver;

/**
 * A Tasker fire intent, broadcast to the manifest's receiver, runs its command in the session of
 * the profile it names: with "block" set it waits for that session to connect, and the command's
 * echo shows in the session's terminal tab. MINA sshd on 127.0.0.1 is the far side.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskerFireBroadcastTest {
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
    public void fireIntentWaitsForTheNamedSessionAndRunsItsCommandThere() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair hostKey = generator.generateKeyPair();
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(session -> Collections.singletonList(hostKey));
        server.setPasswordAuthenticator((user, password, session) -> "alice".equals(password));
        server.setShellFactory(channel -> new SshClientTest.LineEchoShell());
        server.start();

        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        HavenAppComponent component = (HavenAppComponent) app.generatedComponent();
        NotificationState owner = app.sshTerminalEmulatorOwner;
        LiveClientRegistry registry = owner.sessionManager;
        HostKeyPrompter prompter = (HostKeyPrompter) component.hostKeyPrompterProvider.get();
        AppSettingsStore settings = (AppSettingsStore) component.appSettingsStoreProvider.get();
        String secret = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> settings.readToken((Continuation) continuation));

        Bundle action = new Bundle();
        action.putString("sh.haven.tasker.PROFILE_ID", "p1");
        action.putString("sh.haven.tasker.COMMAND", "uptime");
        action.putBoolean("sh.haven.tasker.BLOCK", true);
        action.putString("sh.haven.tasker.TOKEN", TaskerTokenKt.computeTaskerToken(secret, "p1", false, true));
        app.sendBroadcast(new Intent(TaskerFireReceiver.ACTION_FIRE_SETTING)
                .setClass(app, TaskerFireReceiver.class)
                .putExtra(TaskerFireReceiver.EXTRA_BUNDLE, action));
        shadowOf(Looper.getMainLooper()).idle();

        // The profile connects only now; the receiver is still waiting for it.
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
        String sessionId = component.terminalSessionRepository().findConnectedSession("p1");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> registry.enableShell(sessionId, (Continuation) continuation));
        try {
            assertTrue(waitFor(() -> owner.transport.getSession(sessionId) != null
                    && owner.transport.getSession(sessionId).emulator.getSnapshotLineTexts().contains("> uptime")));
        } finally {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> registry.disconnect("p1", (Continuation) continuation));
        }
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
