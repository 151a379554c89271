package sh.haven.core.stepca;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlinx.coroutines.CompletableDeferred;

import unnamed.CodeValue;
import unnamed.PendingResponses;

/**
 * Activity that receives the OIDC redirect, hands its query params
 * through to the pending request registered under the `state`
 * parameter, and finishes immediately.
 */
public final class OidcRedirectActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleRedirect(getIntent());
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        handleRedirect(intent);
        finish();
    }

    public static void handleRedirect(Intent intent) {
        if (intent == null) return;
        Uri data = intent.getData();
        if (data == null) return;
        String state = data.getQueryParameter("state");
        if (state == null) return;
        String error = data.getQueryParameter("error");
        if (error != null) {
            String description = data.getQueryParameter("error_description");
            String message = description != null ? error + ": " + description : error;
            PendingResponses.complete(state, message);
            return;
        }
        String code = data.getQueryParameter("code");
        if (code == null) {
            PendingResponses.complete(state, "Redirect missing code parameter");
            return;
        }
        CompletableDeferred pending = (CompletableDeferred) PendingResponses.pending.remove(state);
        if (pending != null) {
            pending.complete(new CodeValue(code));
        }
    }
}
