package sh.haven.core.stepca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CodeValue;
import unnamed.PendingResponses;
import unnamed.PendingResult;

@RunWith(RobolectricTestRunner.class)
public class OidcRedirectTest {

    private static CompletableDeferred register(String state) {
        CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred(null);
        PendingResponses.pending.put(state, deferred);
        return deferred;
    }

    @Test
    public void redirectHandsTheCodeToTheRequestOfItsState() {
        CompletableDeferred waiting = register("s1");
        CompletableDeferred other = register("s2");

        OidcRedirectActivity.handleRedirect(
                new Intent(Intent.ACTION_VIEW, Uri.parse("sh.haven.app:/oidc?state=s1&code=abc")));

        assertEquals(new CodeValue("abc"), waiting.getCompleted());
        assertFalse(other.isCompleted());
        assertFalse(PendingResponses.pending.containsKey("s1"));
        PendingResponses.pending.remove("s2");
    }

    @Test
    public void errorRedirectCompletesWithTheErrorAndDescription() {
        CompletableDeferred waiting = register("s3");

        OidcRedirectActivity.handleRedirect(new Intent(Intent.ACTION_VIEW,
                Uri.parse("sh.haven.app:/oidc?state=s3&error=access_denied&error_description=denied")));

        assertEquals(new PendingResult("access_denied: denied"), waiting.getCompleted());
    }
}
