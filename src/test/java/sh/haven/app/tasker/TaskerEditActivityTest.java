package sh.haven.app.tasker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sh.haven.app.widget.ConnectionsAppWidgetProviderTest;
import unnamed.ConnectionProfile;
import unnamed.TaskerEditCoroutine;
import unnamed.TaskerTokenKt;

/** The Tasker action editor hands back the chosen profile, command and flags as a signed action bundle. */
@RunWith(RobolectricTestRunner.class)
public class TaskerEditActivityTest {

    @Test
    public void savedActionBundleCarriesTheChoiceAndAToken() throws Exception {
        TaskerEditActivity activity = Robolectric.buildActivity(TaskerEditActivity.class).setup().get();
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
    }
}
