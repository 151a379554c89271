package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.RoomDatabase;

import java.io.File;
import java.security.KeyPairGenerator;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.shell.ProcessShellFactory;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Connections tab's view model: a saved profile shows in its list; a mosh profile connects. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionsViewModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
            JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "connections-vm-test.db",
            ConnectionLogTest.SchemaDatabase::new, context).build();
    private final ProfileRepository2 repository = new ProfileRepository2(new ConnectionProfileDao(database),
            new DispatcherHolder(database), new ProfileChatHistory(database), context);
    private final HostKeyPrompter prompter = new HostKeyPrompter(new HostKeyStore(database));
    private final SessionManager2 moshManager = new SessionManager2(context);
    private final ConnectionsViewModel viewModel;
    private SshServer server;

    public ConnectionsViewModelTest() {
        File file = new File(context.getFilesDir(), "datastore/connections-vm-test.preferences_pb");
        AppSettingsStore settings = new AppSettingsStore(context, PreferenceDataStoreFactory.INSTANCE.create(null,
                CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))),
                () -> file));
        ConnectionLogRepository logs = new ConnectionLogRepository(new ConnectionLogDatabase(database), settings);
        viewModel = new ConnectionsViewModel(repository, new LiveClientRegistry(prompter, logs, new EventBus()),
                moshManager, new ConnectionIdFactory(context), logs, settings);
    }

    @BeforeClass
    public static void noteProviders() {
        LoopbackSshd.INSTANCE.noteProviders();
    }

    @AfterClass
    public static void restoreProviders() {
        LoopbackSshd.INSTANCE.restoreProviders();
    }

    @After
    public void close() throws Exception {
        if (server != null) {
            server.stop(true);
        }
        database.close();
    }

    /** Runs the main looper (the view model's scope) until [done] holds, answering host-key questions with yes. */
    private void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            if (prompter.getPending().getValue() != null) {
                prompter.respond(true);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void savedProfileShowsInTheList() throws Exception {
        ConnectionProfile profile = ConnectionProfile.secretFields.get(0).setter.invoke(ConnectionProfileDaoTest.sshProfile(), "s3cret");

        viewModel.saveProfile(profile);
        await(() -> !viewModel.profiles.getValue().isEmpty());
        assertEquals(List.of(profile), viewModel.profiles.getValue());
    }

    /** mosh-server is started over the test's sshd (a /bin/sh per command, as OpenSSH runs them). */
    @Test
    public void savedMoshProfileConnectsThroughSsh() throws Exception {
        java.security.KeyPair hostKey = KeyPairGenerator.getInstance("EC").generateKeyPair();
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(session -> Collections.singletonList(hostKey));
        server.setPasswordAuthenticator((user, password, session) -> "alice".equals(user) && "secret".equals(password));
        server.setCommandFactory((channel, command) -> new ProcessShellFactory(command, "/usr/bin/env", "LC_ALL=C.UTF-8",
                "/bin/sh", "-c", command).createShell(channel));
        server.start();
        ConnectionProfile profile = new ConnectionProfile("p-1", "Box", "127.0.0.1", server.getPort(), "alice", "secret", null,
                null, false, null, null, null, null, 0, null, null, null, null, false, null, null, true, false, 0, null, null,
                null, null, null, false, null, null, null, null, null, false, null, 0, null, null, null, null, null, null, null,
                null, 0, 0, false, null, null, null, null, null, null, false, null, false, null, false, null, null, null, null,
                null, null, null, false, null, false, null, 0, null, ~1 & ~0x8 & ~0x20 & ~0x10000000, -1, -1, -1);

        viewModel.saveProfile(profile);
        await(() -> !viewModel.profiles.getValue().isEmpty());
        viewModel.connect(viewModel.profiles.getValue().get(0));
        await(() -> viewModel.connecting.getValue() == null
                && (viewModel.connectionStates.getValue().get("p-1") != null || viewModel.errorMessage.getValue() != null));

        assertEquals(null, viewModel.errorMessage.getValue());
        assertEquals(ConnectionState.CONNECTED, viewModel.connectionStates.getValue().get("p-1"));
        SessionState9 session = (SessionState9) ((Map) moshManager.sessionsFlow.getValue()).values().iterator().next();
        assertEquals(ConnectionState7.CONNECTED, session.status);
        assertEquals("127.0.0.1", session.serverIp);
        assertTrue(session.moshPort > 0 && session.moshKey.length() == 22);
        moshManager.removeSession(session.sessionId);
    }
}
