package sh.haven.core.ssh.openkeychain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IntentResult;

/** The OpenKeychain trampoline shows the prompt it is handed and gives its result to the caller waiting under its token. */
@RunWith(RobolectricTestRunner.class)
public class OpenKeychainPromptActivityTest {
    @Test
    public void thePromptsResultGoesToTheWaitingCaller() {
        Application app = RuntimeEnvironment.getApplication();
        long token = OpenKeychainPromptActivity.tokenCounter.getAndIncrement();
        CompletableDeferred<Object> waiting = CompletableDeferredKt.CompletableDeferred(null);
        OpenKeychainPromptActivity.pendingCallbacks.put(token, waiting);
        PendingIntent prompt = PendingIntent.getActivity(app, 0, new Intent("org.sufficientlysecure.keychain.action.SIGN"), PendingIntent.FLAG_IMMUTABLE);
        Intent launch = new Intent(app, OpenKeychainPromptActivity.class)
                .putExtra("sh.haven.openkeychain.TOKEN", token)
                .putExtra("sh.haven.openkeychain.PENDING", prompt);
        OpenKeychainPromptActivity activity = Robolectric.buildActivity(OpenKeychainPromptActivity.class, launch).setup().get();
        assertEquals(prompt.getIntentSender(), shadowOf(activity).getLastIntentSenderRequest().intentSender);

        Intent data = new Intent().putExtra("signature", "sig");
        activity.onActivityResult(3146, Activity.RESULT_OK, data);
        assertSame(data, ((IntentResult) waiting.getCompleted()).intent);
        assertTrue(activity.isFinishing());
    }
}
