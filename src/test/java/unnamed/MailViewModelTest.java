package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The mail tab's view model opens a connected account's inbox from GreenMail's IMAP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MailViewModelTest {
    private GreenMail server;
    private final ImapAccounts imap = new ImapAccounts();
    private final MailSessionManager sessions = new MailSessionManager(Collections.singletonMap(EngineKey.IMAP, imap));

    @Before
    public void start() throws Exception {
        server = MailWatcherTest.startSignedIn(sessions);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void selectingAnAccountListsItsInboxNewestFirst() throws Exception {
        GreenMailUtil.sendTextEmail("alice@example.test", "carol@example.test", "Hello", "text", server.getSmtp().getServerSetup());
        GreenMailUtil.sendTextEmail("alice@example.test", "dave@example.test", "Status report", "text", server.getSmtp().getServerSetup());
        server.waitForIncomingEmail(5000, 2);
        MailViewModel viewModel = viewModel();

        viewModel.selectFolder("profile-1");
        UiState state = viewModel.getUiState().getValue();
        for (int i = 0; i < 100 && (state.loading || state.mails.isEmpty()); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            state = viewModel.getUiState().getValue();
        }

        assertEquals("INBOX", state.activeFolder.fullName);
        List<String> subjects = state.mails.stream().map(m -> m.subject).collect(Collectors.toList());
        assertEquals(List.of("Status report", "Hello"), subjects);
        assertEquals(null, state.error);
    }

    /** The selected messages of the open folder are deleted on the server and leave the list; the rest stay. */
    @Test
    public void deletingTheSelectionRemovesItFromTheServer() throws Exception {
        for (String subject : List.of("One", "Two", "Three")) {
            GreenMailUtil.sendTextEmail("alice@example.test", "carol@example.test", subject, "text", server.getSmtp().getServerSetup());
        }
        server.waitForIncomingEmail(5000, 3);
        MailViewModel viewModel = viewModel();
        viewModel.selectFolder("profile-1");
        UiState state = idleUntil(viewModel, s -> !s.loading && s.mails.size() == 3);
        Set<String> selected = state.mails.stream().filter(m -> !m.subject.equals("Two")).map(m -> m.id).collect(Collectors.toSet());
        viewModel.uiStateFlow.setValue(UiState.copy(state, null, null, false, null, null, null, null, false, false, null, 0, null,
                selected, null, false, ~(1 << 12)));

        new ValueProvider(0, viewModel, MailViewModel.class, "deleteSelected", "deleteSelected()V", 0, (byte) 14).invoke();
        state = idleUntil(viewModel, s -> s.error != null);

        assertEquals("Deleted 2", state.error);
        assertEquals(List.of("Two"), state.mails.stream().map(m -> m.subject).collect(Collectors.toList()));
        assertEquals(Set.of(), state.selectedIds);
        // A delete without delete-to-bin flags the messages deleted and expunges them.
        List<String> left = server.getManagers().getImapHostManager().getInbox(server.getManagers().getUserManager()
                .getUserByEmail("alice@example.test")).getMessages().stream().map(m -> {
                    try {
                        return m.getMimeMessage().getSubject();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }).collect(Collectors.toList());
        assertEquals(List.of("Two"), left);
    }

    private static UiState idleUntil(MailViewModel viewModel, Predicate<UiState> done) throws InterruptedException {
        UiState state = viewModel.getUiState().getValue();
        for (int i = 0; i < 100 && !done.test(state); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            state = viewModel.getUiState().getValue();
        }
        return state;
    }

    private MailViewModel viewModel() {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "datastore/mail-view-model.preferences_pb");
        AppSettingsStore settings = new AppSettingsStore(context, PreferenceDataStoreFactory.INSTANCE.create(null,
                CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))), () -> file));
        return new MailViewModel(new MailEnvironment(sessions, new MailListConfig(50)), sessions, settings, new Channel2(context));
    }

    /** Reply-all and forward of the opened message make drafts from the active account; the reply-all's Cc shows. */
    @Test
    public void replyAllAndForwardDraftTheOpenedMessage() {
        MailViewModel viewModel = viewModel();
        MailMessage opened = new MailMessage("INBOX 7", 7L, "INBOX", "Carol <carol@example.test>",
                List.of("alice@example.test", "Dave <dave@example.test>"), "Lunch", 0L, true, "Noon?\r\nOr one.");
        viewModel.uiStateFlow.setValue(UiState.copy(viewModel.uiStateFlow.getValue(), null, "profile-1", false, null, null, null,
                opened, false, false, null, 0, null, null, null, false, ~((1 << 1) | (1 << 6))));

        viewModel.prepareReply("Carol wrote:", true);
        ComposeDraft reply = viewModel.uiStateFlow.getValue().draft;
        assertEquals("carol@example.test", reply.to);
        assertEquals("alice@example.test, dave@example.test", reply.cc);
        // A reply to all shows its Cc and Bcc fields (the draft form's flag).
        assertTrue(reply.sending);
        assertEquals("Re: Lunch", reply.subject);
        assertEquals("\nCarol wrote:\n> Noon?\n> Or one.", reply.body);

        new MailDraftAction(viewModel, "See below", (byte) 2).produce();
        ComposeDraft forward = viewModel.uiStateFlow.getValue().draft;
        assertEquals("Fwd: Lunch", forward.subject);
        assertEquals("\nSee below\nFrom: Carol <carol@example.test>\nTo: alice@example.test, Dave <dave@example.test>\nSubject: Lunch\n\nNoon?\r\nOr one.", forward.body);
        assertEquals("profile-1", forward.fromProfileId);
    }
}
