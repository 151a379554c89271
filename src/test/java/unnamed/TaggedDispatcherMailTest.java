package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

/** The mail tab's actions run through TaggedDispatcher against GreenMail's IMAP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class TaggedDispatcherMailTest {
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

    /** Refresh reads the open folder again from the server: a message that came after opening shows up. */
    @Test
    public void refreshShowsMailThatCameAfterTheFolderWasOpened() throws Exception {
        send("Hello");
        server.waitForIncomingEmail(5000, 1);
        MailViewModel viewModel = viewModel();
        viewModel.selectFolder("profile-1");
        idleUntil(viewModel, s -> !s.loading && s.mails.size() == 1);
        send("Later");
        server.waitForIncomingEmail(5000, 2);

        action(viewModel, "refresh", 15).produce();
        UiState state = idleUntil(viewModel, s -> !s.loading && s.mails.size() == 2);

        assertEquals(Set.of("Hello", "Later"), state.mails.stream().map(m -> m.subject).collect(Collectors.toSet()));
        assertNull(state.error);
    }

    /** Load-older adds the folder's next page below the listed mail until its oldest message is listed. */
    @Test
    public void loadOlderAddsTheNextPageUntilTheOldestIsListed() throws Exception {
        for (String subject : List.of("One", "Two", "Three")) {
            send(subject);
        }
        server.waitForIncomingEmail(5000, 3);
        MailViewModel viewModel = viewModel(settings(), 2);
        viewModel.selectFolder("profile-1");
        UiState state = idleUntil(viewModel, s -> !s.loading && s.mails.size() == 2);
        assertTrue(state.hasMore);

        action(viewModel, "loadOlder", 18).produce();
        state = idleUntil(viewModel, s -> !s.loadingMore && s.mails.size() == 3);

        assertEquals(List.of("Three", "Two", "One"), state.mails.stream().map(m -> m.subject).collect(Collectors.toList()));
        assertFalse(state.hasMore);
    }

    /** Select-all selects every listed message; clearing the selection empties it again. */
    @Test
    public void selectAllTakesEveryListedMessage() throws Exception {
        for (String subject : List.of("One", "Two")) {
            send(subject);
        }
        server.waitForIncomingEmail(5000, 2);
        MailViewModel viewModel = viewModel();
        viewModel.selectFolder("profile-1");
        UiState state = idleUntil(viewModel, s -> !s.loading && s.mails.size() == 2);

        action(viewModel, "selectAllMessages", 13).produce();
        assertEquals(state.mails.stream().map(m -> m.id).collect(Collectors.toSet()), viewModel.uiStateFlow.getValue().selectedIds);

        action(viewModel, "clearSelection", 12).produce();
        assertEquals(Set.of(), viewModel.uiStateFlow.getValue().selectedIds);
    }

    /** A new message is drafted from the active account; closing the editor drops the draft. */
    @Test
    public void composeDraftsFromTheActiveAccountAndCloseDropsIt() {
        MailViewModel viewModel = viewModel();
        viewModel.uiStateFlow.setValue(UiState.copy(viewModel.uiStateFlow.getValue(), null, "profile-1", false, null, null, null,
                null, false, false, null, 0, null, null, null, false, ~(1 << 1)));

        action(viewModel, "compose", 16).produce();
        ComposeDraft draft = viewModel.uiStateFlow.getValue().draft;
        assertEquals("profile-1", draft.fromProfileId);
        assertEquals("", draft.to);

        action(viewModel, "closeCompose", 20).produce();
        assertNull(viewModel.uiStateFlow.getValue().draft);
    }

    /** The zoom committed on the mail tab is what the next mail tab starts with. */
    @Test
    public void committedZoomIsReadBackByTheNextMailTab() throws Exception {
        AppSettingsStore settings = settings();
        MailViewModel viewModel = viewModel(settings);
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        viewModel.zoomLevelFlow.setValue(1.5f);

        action(viewModel, "commitMailFontScale", 17).produce();
        MailViewModel next = viewModel(settings);
        for (int i = 0; i < 100 && next.zoomLevelFlow.getValue() != 1.5f; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1.5f, next.zoomLevelFlow.getValue(), 0f);
    }

    private static TaggedDispatcher action(MailViewModel viewModel, String name, int kind) {
        return new TaggedDispatcher(0, viewModel, MailViewModel.class, name, name + "()V", 0, (byte) kind);
    }

    private void send(String subject) {
        GreenMailUtil.sendTextEmail("alice@example.test", "carol@example.test", subject, "text", server.getSmtp().getServerSetup());
    }

    private static UiState idleUntil(MailViewModel viewModel, Predicate<UiState> done) throws InterruptedException {
        UiState state = viewModel.uiStateFlow.getValue();
        for (int i = 0; i < 100 && !done.test(state); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            state = viewModel.uiStateFlow.getValue();
        }
        return state;
    }

    private MailViewModel viewModel() {
        return viewModel(settings());
    }

    private MailViewModel viewModel(AppSettingsStore settings) {
        return viewModel(settings, 50);
    }

    private MailViewModel viewModel(AppSettingsStore settings, int pageSize) {
        return new MailViewModel(new MailEnvironment(sessions, new MailListConfig(pageSize)), sessions, settings,
                new Channel2(RuntimeEnvironment.getApplication()));
    }

    private static AppSettingsStore settings() {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "datastore/tagged-dispatcher-mail.preferences_pb");
        return new AppSettingsStore(context, PreferenceDataStoreFactory.INSTANCE.create(null,
                CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))), () -> file));
    }
}
