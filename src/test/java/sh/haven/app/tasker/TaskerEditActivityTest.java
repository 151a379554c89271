package sh.haven.app.tasker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import sh.haven.app.widget.ConnectionsAppWidgetProviderTest;
import unnamed.ConnectionProfile;
import unnamed.ConnectionProfileDao;
import unnamed.DesktopPageTest;
import unnamed.TaskerEditCoroutine;
import unnamed.TaskerTokenKt;
import unnamed.WidgetEntryPoint;

/**
 * The Tasker action editor shows the saved profiles, seeded from the action being edited, and hands back the chosen profile, command and flags as a signed action bundle.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskerEditActivityTest {

    @Test
    public void savedActionBundleCarriesTheChoiceAndAToken() throws Exception {
        ActivityController<TaskerEditActivity> controller = Robolectric.buildActivity(TaskerEditActivity.class).setup();
        TaskerEditActivity activity = controller.get();
        ConnectionProfile profile = ConnectionsAppWidgetProviderTest.profile("p1", "Box", null, 0, null, null);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new TaskerEditCoroutine(activity, profile, "uptime", true, false, null));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        Bundle bundle = result.getBundleExtra("com.twofortyfouram.locale.intent.extra.BUNDLE");
        assertEquals("p1", bundle.getString("sh.haven.tasker.PROFILE_ID"));
        assertEquals("uptime", bundle.getString("sh.haven.tasker.COMMAND"));
        assertTrue(bundle.getBoolean("sh.haven.tasker.OVERLAY"));
        String secret = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> activity.preferencesRepository.readToken((Continuation) continuation));
        assertEquals(TaskerTokenKt.computeTaskerToken(secret, "p1", true, false), bundle.getString("sh.haven.tasker.TOKEN"));
        assertEquals("Box: uptime", result.getStringExtra("com.twofortyfouram.locale.intent.extra.BLURB"));
        close(controller);
    }

    @Test
    public void editorShowsTheEditedActionAndConfirmReturnsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionProfileDao dao = ((WidgetEntryPoint) ((GeneratedComponentManagerHolder) app).componentManager()
                .generatedComponent()).dataSource();
        ConnectionsAppWidgetProviderTest.save(dao, ConnectionsAppWidgetProviderTest.profile("p1", "Alpha", null, 0, null, null));
        ConnectionsAppWidgetProviderTest.save(dao, ConnectionsAppWidgetProviderTest.profile("p2", "Beta", null, 1, null, null));
        Bundle action = new Bundle();
        action.putString("sh.haven.tasker.PROFILE_ID", "p2");
        action.putString("sh.haven.tasker.COMMAND", "df -h");
        action.putBoolean("sh.haven.tasker.BLOCK", true);
        ActivityController<TaskerEditActivity> controller = Robolectric.buildActivity(TaskerEditActivity.class,
                new Intent(app, TaskerEditActivity.class).putExtra("com.twofortyfouram.locale.intent.extra.BUNDLE", action)).setup();
        TaskerEditActivity activity = controller.get();

        List<String> fields = new ArrayList<>();
        for (int i = 0; i < 500 && !fields.contains("Beta"); i++) {
            frame(i);
            fields = fieldTexts(DesktopPageTest.root(activity));
        }
        assertEquals(List.of("Beta", "df -h"), fields);
        DesktopPageTest.clickable(DesktopPageTest.root(activity), "OK").getConfig()
                .get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            frame(i);
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bundle bundle = shadowOf(activity).getResultIntent().getBundleExtra("com.twofortyfouram.locale.intent.extra.BUNDLE");
        assertEquals("p2", bundle.getString("sh.haven.tasker.PROFILE_ID"));
        assertEquals("df -h", bundle.getString("sh.haven.tasker.COMMAND"));
        assertTrue(bundle.getBoolean("sh.haven.tasker.BLOCK"));
        close(controller);
    }

    private static void frame(int i) throws InterruptedException {
        if (i % 50 == 0) {
            DesktopPageTest.rearmFrames();
        }
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        Thread.sleep(10);
    }

    /** The text fields' contents (the profile field, the command), in order. */
    private static List<String> fieldTexts(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        AnnotatedString text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        if (text != null) {
            out.add(text.getText());
        }
        for (SemanticsNode child : node.getChildren()) {
            out.addAll(fieldTexts(child));
        }
        return out;
    }

    private static void close(ActivityController<TaskerEditActivity> controller) throws InterruptedException {
        controller.pause().stop().destroy();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
