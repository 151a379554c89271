package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.compose.runtime.MutableState;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.RoomDatabase;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.apache.sshd.server.SshServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The quick-connect dialog's Connect (ConsentUiTask kind 5 over ConnectionScreenKt.quickConnect):
 * typed user@host:port becomes a one-off profile that connects; text that is no address shows the
 * error and keeps the dialog; with stored keys the key prompt comes first.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickConnectTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
            JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "quick-connect-test.db",
            ConnectionLogTest.SchemaDatabase::new, context).build();
    private final HostKeyPrompter prompter = new HostKeyPrompter(new HostKeyStore(database));
    private final ConnectionsViewModel viewModel;
    private final MutableState url = Snapshots.mutableStateOf("");
    private final MutableState opened = Snapshots.mutableStateOf(null);
    private SshServer server;

    public QuickConnectTest() {
        File file = new File(context.getFilesDir(), "datastore/quick-connect-test.preferences_pb");
        AppSettingsStore settings = new AppSettingsStore(context, PreferenceDataStoreFactory.INSTANCE.create(null,
                CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))),
                () -> file));
        ConnectionLogRepository logs = new ConnectionLogRepository(new ConnectionLogDatabase(database), settings);
        ProfileRepository2 repository = new ProfileRepository2(new ConnectionProfileDao(database), new DispatcherHolder(database),
                new ItemLocalizer(new PrimaryLabelSource(database), new SecondaryLabelSource(database), context), context);
        viewModel = new ConnectionsViewModel(repository, new LiveClientRegistry(prompter, logs, new EventBus()),
                new SessionManager2(context), new ConnectionIdFactory(context), logs, settings);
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

    /** Presses Connect with [text] typed and [keys] stored, as the dialog's button does. */
    private void connect(String text, List keys) {
        url.setValue(text);
        new ConsentUiTask(viewModel, "Not a valid address", url, (androidx.compose.runtime.State) () -> keys, opened, (byte) 5).produce();
    }

    @Test
    public void typedAddressConnects() throws Exception {
        server = LoopbackSshd.INSTANCE.start(s -> Unit.INSTANCE);
        connect("  alice@127.0.0.1:" + server.getPort() + " ", Collections.emptyList());

        ConnectionProfile profile = (ConnectionProfile) opened.getValue();
        assertEquals("alice@127.0.0.1", profile.label);
        assertEquals("127.0.0.1", profile.host);
        assertEquals(server.getPort(), profile.port);
        assertEquals("alice", profile.username);
        assertTrue(profile.ephemeral);
        assertEquals("", url.getValue());

        // The screen connects the opened profile with the password the user gives.
        ConnectionsViewModel.connect(viewModel, profile, "secret", null, null, null, null, 124);
        await(() -> viewModel.connectionStates.getValue().get(profile.id) != null);
        assertNull(viewModel.errorMessage.getValue());
        assertEquals(ConnectionState.CONNECTED, viewModel.connectionStates.getValue().get(profile.id));
    }

    @Test
    public void refusedTextKeepsTheDialogAndKeysPromptFirst() {
        for (String text : new String[]{"alice@", "127.0.0.1", "alice@host:ssh"}) {
            viewModel.quickConnectError.setValue(null);
            connect(text, Collections.emptyList());
            assertEquals(text, "Not a valid address", viewModel.quickConnectError.getValue());
            assertEquals(text, url.getValue());
            assertNull(opened.getValue());
        }

        // No port means 22; with a stored key the key prompt takes the profile instead of the screen.
        connect("ssh://bob@example.org", List.of("a stored key"));
        ConnectionProfile prompted = viewModel.passwordPrompt.getValue();
        assertEquals(22, prompted.port);
        assertEquals("bob", prompted.username);
        assertNull(opened.getValue());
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
}
