package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import androidx.room.RoomDatabase;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import javax.mail.Folder;
import javax.mail.Session;
import javax.mail.Store;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The mail watcher runs a rule saved through MailRuleRepository against new mail in GreenMail's IMAP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MailWatcherTest {
    private GreenMail server;
    private final ImapAccounts imap = new ImapAccounts();
    private final MailSessionManager sessions = new MailSessionManager(Collections.singletonMap(EngineKey.IMAP, imap));
    private ConnectionLogTest.SchemaDatabase database;

    private interface Call {
        Object call(Continuation<Object> c);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T run(Call block) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, c) -> block.call((Continuation<Object>) c));
    }

    /** GreenMail's SMTP and IMAP on 127.0.0.1 with alice's box, and alice's IMAP session signed in as profile-1. */
    static GreenMail startSignedIn(MailSessionManager sessions) throws Exception {
        GreenMail server = new GreenMail(new ServerSetup[] {
                new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort(),
                new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP).dynamicPort()});
        server.start();
        server.setUser("alice@example.test", "alice", "secret");
        signIn(sessions, server);
        return server;
    }

    private static void signIn(MailSessionManager sessions, GreenMail server) throws Exception {
        String id = sessions.createSession("profile-1", "Work mail", EngineKey.IMAP);
        MailSettings settings = new MailSettings("127.0.0.1", server.getImap().getPort(), "127.0.0.1",
                server.getSmtp().getPort(), "alice", "secret", null, null);
        run(c -> sessions.login(id, settings, c));
    }

    @Before
    public void start() throws Exception {
        server = startSignedIn(sessions);
        Store store = Session.getInstance(new java.util.Properties()).getStore("imap");
        store.connect("127.0.0.1", server.getImap().getPort(), "alice", "secret");
        store.getFolder("Archive").create(Folder.HOLDS_MESSAGES);
        store.close();
        database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "mail-watch-test.db",
                ConnectionLogTest.SchemaDatabase::new, RuntimeEnvironment.getApplication()).build();
    }

    @After
    public void stop() {
        database.close();
        server.stop();
    }

    private void deliver(String subject, int total) {
        GreenMailUtil.sendTextEmail("alice@example.test", "carol@example.test", subject, "text", server.getSmtp().getServerSetup());
        assertTrue(server.waitForIncomingEmail(5000, total));
    }

    /** A suspend function's frame, as the code's callers hand MailRuleRepository one. */
    private static ContinuationImpl3 frame(Continuation<Object> completion) {
        return new ContinuationImpl3(completion) {
            @Override
            protected Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                return result;
            }
        };
    }

    private List<String> subjects(String folder) throws Exception {
        String sessionId = sessions.getConnectedSessionId("profile-1");
        List<MessageSummary> headers = run(c -> imap.fetchHeaders(sessionId, folder, 50, c));
        return headers.stream().map(h -> h.subject).collect(Collectors.toList());
    }

    @Test
    public void ruleMovesANewMatchingMessageLeavesTheOthersAndNotifies() throws Exception {
        MailAccountDao rules = new MailAccountDao(database);
        MailFolderDao marks = new MailFolderDao(database);
        MailRuleRepository repository = new MailRuleRepository(new MailDatabase(database), new MailClient(database),
                new ConfigHolder3(database), new CoroutineDispatchers(database));
        AccountConfig rule = new AccountConfig("r1", "Invoices", true, 0, "profile-1", "INBOX",
                "{\"combinator\":\"ALL\",\"conditions\":[{\"type\":\"subject\",\"op\":\"CONTAINS\",\"value\":\"invoice\"}]}",
                "[{\"type\":\"move\",\"folder\":\"Archive\"},{\"type\":\"mark_read\"}]", false, true, 1L, null);
        run(c -> repository.updateRule(rule, frame(c)));
        List<AccountConfig> saved = run(c -> repository.saveRules(c));
        assertEquals("r1", saved.get(0).id);
        Context context = RuntimeEnvironment.getApplication();
        MailWatcher watcher = new MailWatcher(sessions, rules, marks, context);

        deliver("Invoice 41 (already there)", 1);
        run(c -> watcher.pollOnce(c));
        deliver("Invoice 42", 2);
        deliver("Lunch", 3);
        run(c -> watcher.pollOnce(c));

        assertEquals(List.of("Invoice 41 (already there)", "Lunch"), subjects("INBOX"));
        assertEquals(List.of("Invoice 42"), subjects("Archive"));
        String sessionId = sessions.getConnectedSessionId("profile-1");
        List<MessageSummary> archived = run(c -> imap.fetchHeaders(sessionId, "Archive", 50, c));
        assertTrue(archived.get(0).seen);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Invoices", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Invoice 42", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        AccountConfig stored = run(c -> rules.findById("r1", c));
        assertTrue(stored.lastFiredAt != null);
        try (Cursor firing = database.getOpenHelper().getWritableDatabase()
                .query("SELECT ruleId, profileId, folderId, messageSubject, kind, actionsCompletedMask FROM mail_rule_firings")) {
            assertEquals(1, firing.getCount());
            firing.moveToFirst();
            assertEquals(List.of("r1", "profile-1", "INBOX", "Invoice 42", "FIRED"), List.of(firing.getString(0),
                    firing.getString(1), firing.getString(2), firing.getString(3), firing.getString(4)));
            assertEquals(3L, firing.getLong(5));
        }
    }

    /**
     * An MCP poke runs the start graph's poller once (the watcher of binding 113 over the app's mail
     * sessions, its rule saved through binding 112 in the app database): it waits for the
     * connected-session gate, then polls.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void pokeWaitsForTheSessionGateThenPolls() throws Exception {
        AccountConfig rule = new AccountConfig("r2", "Receipts", true, 0, "profile-1", "INBOX",
                "{\"combinator\":\"ALL\",\"conditions\":[{\"type\":\"subject\",\"op\":\"CONTAINS\",\"value\":\"receipt\"}]}",
                "[{\"type\":\"move\",\"folder\":\"Archive\"}]", false, false, 1L, null);
        HavenAppComponent graph = (HavenAppComponent) ((HavenBaseApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        signIn((MailSessionManager) graph.scoped(68).get(), server);
        MailRuleRepository repository = (MailRuleRepository) graph.scoped(112).get();
        run(c -> repository.updateRule(rule, frame(c)));
        MailWatcher watcher = (MailWatcher) graph.scoped(113).get();
        Function2 poke = (scope, c) -> new MailWatchPoller(watcher, null, (byte) 0).invoke(scope, c);

        deliver("Receipt 1 (already there)", 1);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, poke);
        deliver("Receipt 2", 2);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, poke);

        assertEquals(List.of("Receipt 1 (already there)"), subjects("INBOX"));
        assertEquals(List.of("Receipt 2"), subjects("Archive"));
    }
}
