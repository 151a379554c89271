package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.Room;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import java.io.File;
import java.util.Collections;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Session;
import javax.mail.Store;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import sh.haven.core.data.db.HavenDatabase;

/** The mail rules screen's Approve all and Reject all (TaggedDispatcher kinds 10 and 11) empty the queue of rule actions. */
@RunWith(RobolectricTestRunner.class)
public class TaggedDispatcherMailRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final HavenDatabase database = Room.inMemoryDatabaseBuilder(context, HavenDatabase.class).build();

    @After
    public void close() {
        database.close();
    }

    /** Approve all does each queued action on its message on the server, then drops it from the queue. */
    @Test
    public void approveAllMarksTheMessageReadOnTheServer() throws Exception {
        MailSessionManager sessions = new MailSessionManager(Collections.singletonMap(EngineKey.IMAP, new ImapAccounts()));
        GreenMail server = MailWatcherTest.startSignedIn(sessions);
        try {
            GreenMailUtil.sendTextEmail("alice@example.test", "carol@example.test", "Invoice 42", "text", server.getSmtp().getServerSetup());
            assertTrue(server.waitForIncomingEmail(5000, 1));
            MailRulesViewModel viewModel = viewModel(sessions);
            queue("p1", 1L, "{\"type\":\"mark_read\"}");

            new TaggedDispatcher(0, viewModel, MailRulesViewModel.class, "approveAllPending", "approveAllPending()V", 0, (byte) 10).produce();
            waitForEmptyQueue(viewModel);

            assertEquals(0, queued());
            Store store = Session.getInstance(new java.util.Properties()).getStore("imap");
            store.connect("127.0.0.1", server.getImap().getPort(), "alice", "secret");
            Folder inbox = store.getFolder("INBOX");
            inbox.open(Folder.READ_ONLY);
            assertTrue(inbox.getMessage(1).isSet(Flags.Flag.SEEN));
            store.close();
        } finally {
            server.stop();
        }
    }

    /** Reject all drops every queued action without doing it. */
    @Test
    public void rejectAllEmptiesTheQueue() throws Exception {
        MailRulesViewModel viewModel = viewModel(new MailSessionManager(Collections.emptyMap()));
        queue("p1", 1L, "{\"type\":\"delete\"}");
        queue("p2", 2L, "{\"type\":\"mark_read\"}");

        new TaggedDispatcher(0, viewModel, MailRulesViewModel.class, "rejectAllPending", "rejectAllPending()V", 0, (byte) 11).produce();
        waitForEmptyQueue(viewModel);

        assertEquals(0, queued());
    }

    private void waitForEmptyQueue(MailRulesViewModel viewModel) throws InterruptedException {
        for (int i = 0; i < 100 && (queued() > 0 || viewModel.pendingAction.getValue() != null); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(viewModel.pendingAction.getValue());
    }

    private void queue(String id, long uid, String actionJson) {
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO mail_rule_pending_actions (id, ruleId, profileId, folderId, "
                + "uid, messageId, messageSubject, actionJson, queuedAt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[] {id, "r1", "profile-1", "INBOX", uid, "<" + id + "@example.test>", "Invoice 42", actionJson, uid});
    }

    private int queued() {
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM mail_rule_pending_actions")) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private MailRulesViewModel viewModel(MailSessionManager sessions) {
        MailRuleRepository repository = new MailRuleRepository(new MailDatabase(database), new MailClient(database),
                new ConfigHolder3(database), new CoroutineDispatchers(database));
        File file = new File(context.getFilesDir(), "datastore/mail-rules-actions.preferences_pb");
        AppSettingsStore settings = new AppSettingsStore(context, PreferenceDataStoreFactory.INSTANCE.create(null,
                CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))), () -> file));
        ProfileRepository2 profiles = new ProfileRepository2(new ConnectionProfileDao(database), new DispatcherHolder(database),
                new ItemLocalizer(new PrimaryLabelSource(database), new SecondaryLabelSource(database), context), context);
        MailWatcher watcher = new MailWatcher(sessions, new MailAccountDao(database), new MailFolderDao(database), context);
        return new MailRulesViewModel(repository, settings, profiles, sessions, watcher);
    }
}
