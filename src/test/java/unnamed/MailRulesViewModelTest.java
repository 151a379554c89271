package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.Room;
import java.io.File;
import java.util.Collections;
import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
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

/** The mail rules screen's view model lists the saved rules and their firings, and tells which rules the watcher can run. */
@RunWith(RobolectricTestRunner.class)
public class MailRulesViewModelTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final HavenDatabase database = Room.inMemoryDatabaseBuilder(context, HavenDatabase.class).build();

    @After
    public void close() {
        database.close();
    }

    private static AccountConfig rule(String criteria, String actions) {
        return new AccountConfig("r1", "Invoices", true, 0, "profile-1", "INBOX", criteria, actions, false, true, 1L, null);
    }

    private static final String SUBJECT_INVOICE =
            "{\"combinator\":\"ALL\",\"conditions\":[{\"type\":\"subject\",\"op\":\"CONTAINS\",\"value\":\"invoice\"}]}";

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void savedRulesAndFiringsAreListed() throws Exception {
        MailRuleRepository repository = new MailRuleRepository(new MailDatabase(database), new MailClient(database),
                new ConfigHolder3(database), new CoroutineDispatchers(database));
        File file = new File(context.getFilesDir(), "datastore/mail-rules-vm.preferences_pb");
        AppSettingsStore settings = new AppSettingsStore(context, PreferenceDataStoreFactory.INSTANCE.create(null,
                CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))), () -> file));
        ProfileRepository2 profiles = new ProfileRepository2(new ConnectionProfileDao(database), new DispatcherHolder(database),
                new ItemLocalizer(new PrimaryLabelSource(database), new SecondaryLabelSource(database), context), context);
        MailSessionManager sessions = new MailSessionManager(Collections.emptyMap());
        MailWatcher watcher = new MailWatcher(sessions, new MailAccountDao(database), new MailFolderDao(database), context);
        MailRulesViewModel viewModel = new MailRulesViewModel(repository, settings, profiles, sessions, watcher);

        AccountConfig saved = rule(SUBJECT_INVOICE, "[{\"type\":\"move\",\"folder\":\"Archive\"}]");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) (scope, c) -> repository.updateRule(saved,
                new ContinuationImpl3((Continuation<Object>) c) {
                    @Override
                    protected Object invokeSuspend(Object result) {
                        ResultKt.throwOnFailure(result);
                        return result;
                    }
                }));
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO mail_rule_firings (ruleId, profileId, folderId, uid, "
                + "messageSubject, firedAt, kind, actionsCompletedMask, outcomeSummary) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[] {"r1", "profile-1", "INBOX", 7L, "Invoice 42", 5L, "FIRED", 1L, "moved"});

        List rules = (List) viewModel.rules.getValue();
        List firings = (List) viewModel.firings.getValue();
        for (int i = 0; i < 100 && (rules.isEmpty() || firings.isEmpty()); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            rules = (List) viewModel.rules.getValue();
            firings = (List) viewModel.firings.getValue();
        }

        assertEquals(List.of(saved), rules);
        assertEquals("Invoice 42", ((FiringRecord) firings.get(0)).messageSubject);
        assertEquals("Any account", viewModel.accountLabel(null));
    }

    @Test
    public void onlyRulesTheWatcherCanRunAreValid() {
        assertTrue(MailRulesViewModel.validateRule(rule(SUBJECT_INVOICE, "[{\"type\":\"mark_read\"}]")));
        // A body condition, a rule without actions, and a rule that does not parse are refused.
        assertFalse(MailRulesViewModel.validateRule(rule(
                "{\"combinator\":\"ALL\",\"conditions\":[{\"type\":\"body\",\"op\":\"CONTAINS\",\"value\":\"x\"}]}", "[{\"type\":\"mark_read\"}]")));
        assertFalse(MailRulesViewModel.validateRule(rule(SUBJECT_INVOICE, "[]")));
        assertFalse(MailRulesViewModel.validateRule(rule("not json", "[{\"type\":\"mark_read\"}]")));
    }
}
