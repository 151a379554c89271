package sh.haven.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.MacroPresetContentTest.root;

import android.view.WindowManager;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.apache.sshd.server.SshServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConnectionProfileDaoTest;
import unnamed.ConnectionState;
import unnamed.ConnectionsViewModel;
import unnamed.ConnectionsViewModelTest;
import unnamed.DesktopPageTest;
import unnamed.FlowSource;
import unnamed.HavenAppComponent;
import unnamed.HostKeyPrompter;
import unnamed.LoopbackSshd;
import unnamed.ProfileRepository2;

/** The main window: the pager of tabs, a saved profile in the Connections list (a tap connects it), the selected tab kept over recreation, the secure-window setting. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Compose's main dispatcher outlives Robolectric's reset between tests, which drops its posted
     * dispatch: a block or frame an earlier test left pending is posted again, or nothing would run.
     */
    @Before
    public void rearmComposeDispatcher() {
        DesktopPageTest.rearmFrames();
    }

    @Test
    public void startsOnTheConnectionsTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Connections", selectedTab(activity));
    }

    @Test
    public void theConnectionsTabListsASavedProfile() throws Exception {
        HavenAppComponent component = (HavenAppComponent) ((HavenApp) RuntimeEnvironment.getApplication()).generatedComponent();
        ProfileRepository2 profiles = (ProfileRepository2) component.profileRepository2Provider.get();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> profiles.encryptAndSave(ConnectionProfileDaoTest.sshProfile(), continuation));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        boolean shown = false;
        // The profile comes from the database's flow; each pass lets a frame go by.
        for (int i = 0; i < 200 && !shown; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root(controller.get().getWindow().getDecorView()).measureAndLayoutForTest();
            shown = hasText(rootNode(controller.get()), "Box");
            Thread.sleep(10);
        }
        controller.pause().stop().destroy();
        // Compose's frame dispatch is shared by the tests: its pending frames run before this test ends.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(shown);
    }

    /** A tap on the saved profile's row connects it: the test's sshd on 127.0.0.1 takes alice's saved password. */
    @Test
    public void tappingASavedProfileConnectsIt() throws Exception {
        LoopbackSshd.INSTANCE.noteProviders();
        SshServer server = LoopbackSshd.INSTANCE.start(configured -> Unit.INSTANCE);
        try {
            HavenAppComponent component = (HavenAppComponent) ((HavenApp) RuntimeEnvironment.getApplication()).generatedComponent();
            ProfileRepository2 profiles = (ProfileRepository2) component.profileRepository2Provider.get();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    profiles.encryptAndSave(ConnectionsViewModelTest.loopbackProfile(server.getPort(), false, false), continuation));
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            SemanticsNode row = null;
            for (int i = 0; i < 200 && row == null; i++) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                root(controller.get().getWindow().getDecorView()).measureAndLayoutForTest();
                row = find(rootNode(controller.get()), "Box");
                Thread.sleep(10);
            }
            assertNotNull(row);
            row.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            ConnectionsViewModel model = new ViewModelProvider(controller.get()).get(ConnectionsViewModel.class);
            HostKeyPrompter prompter = (HostKeyPrompter) component.hostKeyPrompterProvider.get();
            // The connect runs on the main looper; the new host key is accepted when asked.
            for (int i = 0; i < 1500 && model.connectionStates.getValue().get("p-1") == null; i++) {
                if (prompter.getPending().getValue() != null) {
                    prompter.respond(true);
                }
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            ConnectionState state = model.connectionStates.getValue().get("p-1");
            String error = model.errorMessage.getValue();
            model.disconnect("p-1");
            controller.pause().stop().destroy();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals(null, error);
            assertEquals(ConnectionState.CONNECTED, state);
        } finally {
            server.stop(true);
            LoopbackSshd.INSTANCE.restoreProviders();
        }
    }

    @Test
    public void aSelectedTabShowsItsPageAndIsKeptOverRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        SemanticsNode files = find(rootNode(controller.get()), "Files");
        assertNotNull(files);
        files.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper();
        assertEquals("Files", selectedTab(controller.get()));

        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals("Files", selectedTab(controller.get()));
    }

    @Test
    public void theScreenSecuritySettingMakesTheWindowSecure() throws Exception {
        FlowSource store = (FlowSource) ((HavenAppComponent) ((HavenApp) RuntimeEnvironment.getApplication()).generatedComponent()).flowSourceProvider.get();
        setScreenSecurity(store, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(secureWhenSettled(activity, true));

        setScreenSecurity(store, false);
        assertFalse(secureWhenSettled(activity, false));
    }

    /** Whether the window is secure, once it is as expected or after about a second. */
    private static boolean secureWhenSettled(MainActivity activity, boolean expected) throws InterruptedException {
        for (int i = 0; ; i++) {
            ShadowLooper.idleMainLooper();
            boolean secure = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
            if (secure == expected || i == 100) {
                return secure;
            }
            Thread.sleep(10);
        }
    }

    private static void setScreenSecurity(FlowSource store, boolean on) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> store.edit((prefs, inner) -> {
            ((MutablePreferences) prefs).set(PreferencesKeys.booleanKey("screenSecurity"), on);
            return Unit.INSTANCE;
        }, continuation));
    }

    private static SemanticsNode rootNode(MainActivity activity) {
        RootForTest root = root(activity.getWindow().getDecorView());
        return root.getSemanticsOwner().getRootSemanticsNode();
    }

    /** The text of the selected tab. */
    private static String selectedTab(MainActivity activity) {
        SemanticsNode tab = find(rootNode(activity), null);
        return tab == null ? null : String.join(" ", texts(tab));
    }

    /** With a name, the first clickable node whose merged text is name; without one, the first selected node. */
    private static SemanticsNode find(SemanticsNode node, String name) {
        boolean match = name == null
                ? Boolean.TRUE.equals(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getSelected(), () -> null))
                : node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && texts(node).contains(name);
        if (match) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean hasText(SemanticsNode node, String text) {
        return texts(node).contains(text) || node.getChildren().stream().anyMatch(child -> hasText(child, text));
    }

    private static List<String> texts(SemanticsNode node) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        return text == null ? List.of() : text.stream().map(AnnotatedString::getText).toList();
    }
}
