package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.RoomDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.shell.ProcessShellFactory;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.et.stub.EtServerStub;

/**
 * The Connections tab's view model: a saved profile shows in its list; a mosh profile goes on with a
 * picked tmux session (also picked by the agent through the connection tools) or ends when the pick is
 * dismissed (also through the first commit's dismiss), an Eternal Terminal profile with a typed one; a
 * confirmed connect goes on. (Mosh and ET profiles tapped open their tabs: ConnectionSessionsTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionsViewModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
            JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "connections-vm-test.db",
            ConnectionLogTest.SchemaDatabase::new, context).build();
    private final ProfileRepository2 repository = new ProfileRepository2(new ConnectionProfileDao(database),
            new DispatcherHolder(database), new ItemLocalizer(new PrimaryLabelSource(database), new SecondaryLabelSource(database), context), context);
    private final HostKeyPrompter prompter = new HostKeyPrompter(new HostKeyStore(database));
    private final SessionManager2 moshManager = new SessionManager2(context);
    private final ConnectionIdFactory etManager = new ConnectionIdFactory(context);
    private final ProfileRepository3 tools = (ProfileRepository3) ((HavenAppComponent) ((HavenBaseApplication) context)
            .generatedComponent()).profileRepository3Provider.get();
    private final ConnectionsViewModel viewModel;
    private SshServer server;
    private final File etFifo = new File(context.getCacheDir(), "etserver.idpasskey.fifo");

    public ConnectionsViewModelTest() {
        File file = new File(context.getFilesDir(), "datastore/connections-vm-test.preferences_pb");
        AppSettingsStore settings = new AppSettingsStore(context, PreferenceDataStoreFactory.INSTANCE.create(null,
                CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))),
                () -> file));
        ConnectionLogRepository logs = new ConnectionLogRepository(new ConnectionLogDatabase(database), settings);
        viewModel = new ConnectionsViewModel(repository, new LiveClientRegistry(prompter, logs, new EventBus()),
                moshManager, etManager, logs, settings, tools);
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

    /**
     * The test's sshd on 127.0.0.1: user alice, password secret; each command runs in /bin/sh -c as
     * OpenSSH runs them, with a UTF-8 locale and, first on the PATH, a stand-in for ET's etterminal
     * (it hands the client id and passkey it is given to the ET server stand-in's named pipe and
     * prints them back, as etterminal does with etserver's).
     */
    private ConnectionProfile startSshd(boolean mosh, boolean eternalTerminal) throws Exception {
        server = startCommandSshd(context, etFifo);
        return loopbackProfile(server.getPort(), mosh, eternalTerminal);
    }

    /** The sshd of [startSshd], its etterminal stand-in handing clients to the ET server stand-in's pipe [etFifo]. */
    public static SshServer startCommandSshd(Context context, File etFifo) throws Exception {
        File bin = new File(context.getCacheDir(), "sshd-bin");
        bin.mkdirs();
        File etterminal = new File(bin, "etterminal");
        Files.writeString(etterminal.toPath(), "#!/bin/sh\nread line\necho \"$line\" > " + etFifo
                + "\necho \"IDPASSKEY:${line%%_*}\"\n");
        etterminal.setExecutable(true);
        java.security.KeyPair hostKey = KeyPairGenerator.getInstance("EC").generateKeyPair();
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(session -> Collections.singletonList(hostKey));
        server.setPasswordAuthenticator((user, password, session) -> "alice".equals(user) && "secret".equals(password));
        server.setCommandFactory((channel, command) -> {
            String line = "export LC_ALL=C.UTF-8 PATH=" + bin + ":$PATH; " + command;
            return new ProcessShellFactory(line, "/bin/sh", "-c", line).createShell(channel);
        });
        server.start();
        return server;
    }

    /** The saved profile "p-1" ("Box") of alice, password secret, on the loopback sshd at [port]. */
    public static ConnectionProfile loopbackProfile(int port, boolean mosh, boolean eternalTerminal) {
        return new ConnectionProfile("p-1", "Box", "127.0.0.1", port, "alice", "secret", null,
                null, false, null, null, null, null, 0, null, null, null, null, false, null, null, mosh, eternalTerminal, 0,
                null, null, null, null, null, false, null, null, null, null, null, false, null, 0, null, null, null, null,
                null, null, null, null, 0, 0, false, null, null, null, null, null, null, false, null, false, null, false,
                null, null, null, null, null, null, null, false, null, false, null, 0, null,
                ~1 & ~0x8 & ~0x20 & ~0x10000000 & ~0x20000000, -1, -1, -1);
    }

    /** Connects a mosh profile whose server keeps the tmux sessions main and work; returns what is offered to pick. */
    private ServerInfo offerTmuxSessionsOverMosh() throws Exception {
        ConnectionProfile profile = startSshd(true, false);
        File tmux = new File(context.getCacheDir(), "sshd-bin/tmux");
        Files.writeString(tmux.toPath(), "#!/bin/sh\n[ \"$1\" = list-sessions ] && printf 'main\\nwork\\n'\nexit 0\n");
        tmux.setExecutable(true);
        Field manager = ConnectionProfile.class.getField("sessionManager");
        manager.setAccessible(true);
        manager.set(profile, "TMUX");
        viewModel.saveProfile(profile);
        await(() -> !viewModel.profiles.getValue().isEmpty());
        viewModel.connect(viewModel.profiles.getValue().get(0));
        await(() -> viewModel.serverInfo.getValue() != null);
        return viewModel.serverInfo.getValue();
    }

    /**
     * A mosh profile whose server keeps tmux sessions: they are offered to pick from, and the picked
     * one goes on (the picker's callback) through the session-pick frame, which starts mosh-server attaching it.
     */
    @Test
    public void moshProfileGoesOnWithThePickedTmuxSession() throws Exception {
        ServerInfo offered = offerTmuxSessionsOverMosh();
        assertEquals(List.of("main", "work"), offered.sessionNames);

        new ServerInfoCallback(viewModel, offered, (byte) 1).invoke("work");
        await(() -> viewModel.connectionStates.getValue().get("p-1") != null);
        assertEquals(ConnectionState.CONNECTED, viewModel.connectionStates.getValue().get("p-1"));
        assertEquals(null, viewModel.connecting.getValue());
        SessionState9 session = (SessionState9) ((Map) moshManager.sessionsFlow.getValue()).get(offered.sessionId);
        assertEquals(ConnectionState7.CONNECTED, session.status);
        // The mosh-server started waits for its client with the picked session's attach command.
        ProcessHandle server = ProcessHandle.allProcesses().filter(p -> p.info().commandLine().orElse("")
                .contains("mosh-server new -s -c 256 -l LANG=en_US.UTF-8 -- tmux new-session -A -s work")).findFirst().orElseThrow();
        server.destroy();
        moshManager.removeSession(session.sessionId);
    }

    /** The connection tools' (start binding 99) answer to [name] with [args]. */
    private JSONObject callTool(String name, JSONObject args) throws InterruptedException {
        return (JSONObject) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, frame) -> tools.callTool(name, args, frame));
    }

    /**
     * The agent sees the session picker a mosh connect opens and answers it through the connection
     * tools: the named session goes on as the screen's pick does, and the picker clears.
     */
    @Test
    public void agentAnswersTheMoshSessionPicker() throws Exception {
        ServerInfo offered = offerTmuxSessionsOverMosh();
        await(() -> tools.sessionPicker.pending.state.getValue() != null);
        JSONObject pending = callTool("get_pending_session_picker", new JSONObject());
        assertTrue(pending.getBoolean("pending"));
        assertEquals(offered.sessionId, pending.getString("sessionId"));
        assertEquals("[\"main\",\"work\"]", pending.getJSONArray("sessionNames").toString());

        assertTrue(callTool("answer_session_picker", new JSONObject().put("sessionName", "work")).getBoolean("answered"));
        await(() -> viewModel.connectionStates.getValue().get("p-1") != null && tools.sessionPicker.pending.state.getValue() == null);
        assertEquals(ConnectionState.CONNECTED, viewModel.connectionStates.getValue().get("p-1"));
        assertFalse(callTool("get_pending_session_picker", new JSONObject()).getBoolean("pending"));
        ProcessHandle.allProcesses().filter(p -> p.info().commandLine().orElse("")
                .contains("-- tmux new-session -A -s work")).findFirst().orElseThrow().destroy();
        moshManager.removeSession(offered.sessionId);
    }

    /**
     * An Eternal Terminal profile whose server keeps tmux sessions: a typed session name goes on
     * through the picker's callback, and the ET entry's first command attaches it.
     */
    @Test
    public void eternalTerminalProfileGoesOnWithATypedTmuxSession() throws Exception {
        try (EtServerStub etServer = new EtServerStub(etFifo)) {
            ConnectionProfile profile = startSshd(false, true);
            Files.writeString(new File(context.getCacheDir(), "sshd-bin/tmux").toPath(), "#!/bin/sh\nprintf 'main\\n'\n");
            new File(context.getCacheDir(), "sshd-bin/tmux").setExecutable(true);
            Field manager = ConnectionProfile.class.getField("sessionManager");
            manager.setAccessible(true);
            manager.set(profile, "TMUX");
            Field etPort = ConnectionProfile.class.getField("etPort");
            etPort.setAccessible(true);
            etPort.setInt(profile, etServer.getPort());
            viewModel.saveProfile(profile);
            await(() -> !viewModel.profiles.getValue().isEmpty());
            viewModel.connect(viewModel.profiles.getValue().get(0));
            await(() -> viewModel.serverInfo.getValue() != null);
            ServerInfo offered = viewModel.serverInfo.getValue();
            assertEquals("ET", offered.transportType);

            new ServerInfoCallback(viewModel, offered, (byte) 0).invoke("new one");
            await(() -> viewModel.connectionStates.getValue().get("p-1") != null);
            SessionState3 session = (SessionState3) ((Map) etManager.sessions.getValue()).get(offered.sessionId);
            assertEquals(ConnectionState3.CONNECTED, session.status);
            assertEquals("tmux new-session -A -s 'new one'", session.initialCommand);
            etManager.removeSession(session.sessionId);
        }
    }

    /**
     * The session picker as the Connections screen reads it (the manager's name, the sessions to
     * pick from, the name put forward): closed without a pick, the offer goes, the SSH connection
     * kept open for it closes and the pending mosh entry goes from the mosh manager.
     */
    @Test
    public void moshSessionPickerClosedWithoutAPickEndsTheConnect() throws Exception {
        ServerInfo offered = offerTmuxSessionsOverMosh();
        assertEquals("TMUX", offered.name);
        assertEquals(List.of("main", "work"), offered.entries);
        assertTrue(((Map) moshManager.sessionsFlow.getValue()).containsKey(offered.sessionId));
        assertEquals(1, server.getActiveSessions().size());

        new ServerInfoDismiss(viewModel, offered, (byte) 26).produce();
        await(() -> server.getActiveSessions().isEmpty());
        assertEquals(null, viewModel.serverInfo.getValue());
        assertEquals(null, viewModel.activeSocket);
        assertTrue(server.getActiveSessions().isEmpty());
        assertTrue(((Map) moshManager.sessionsFlow.getValue()).isEmpty());
    }

    /**
     * The first commit's picker dismiss (ViewModelAction 13): the offer goes, the SSH connection the
     * mosh connect kept open for it closes and the pending mosh entry goes; a second dismiss finds nothing.
     */
    @Test
    public void firstCommitPickerDismissEndsTheMoshConnect() throws Exception {
        ServerInfo offered = offerTmuxSessionsOverMosh();
        assertEquals(1, server.getActiveSessions().size());

        ViewModelAction dismiss = new ViewModelAction(viewModel, (byte) 13);
        dismiss.produce();
        await(() -> server.getActiveSessions().isEmpty());
        assertEquals(null, viewModel.serverInfo.getValue());
        assertEquals(null, viewModel.moshSession);
        assertTrue(server.getActiveSessions().isEmpty());
        assertFalse(((Map) moshManager.sessionsFlow.getValue()).containsKey(offered.sessionId));
        dismiss.produce();
        assertEquals(null, viewModel.serverInfo.getValue());
    }

    /** A connect the user confirms (ViewModelAction 18) goes on once: the confirmation is taken and the profile connects. */
    @Test
    public void confirmedConnectGoesOnOnce() throws Exception {
        viewModel.saveProfile(startSshd(false, false));
        await(() -> !viewModel.profiles.getValue().isEmpty());
        viewModel.connectConfirm.setValue(new ConnectConfirm(viewModel.profiles.getValue().get(0), null, null));

        new ViewModelAction(viewModel, (byte) 18).produce();
        assertEquals(null, viewModel.connectConfirm.getValue());
        await(() -> viewModel.connectionStates.getValue().get("p-1") != null);
        assertEquals(ConnectionState.CONNECTED, viewModel.connectionStates.getValue().get("p-1"));
    }
}
