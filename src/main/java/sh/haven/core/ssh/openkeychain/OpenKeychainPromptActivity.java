package sh.haven.core.ssh.openkeychain;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.CompletableDeferred;

import unnamed.IntentResult;

/**
 * Trampoline Activity that launches the OpenKeychain `PendingIntent`
 * passed in its launch intent via `startIntentSenderForResult(...)`
 * and hands the result to the callback registered under the token
 * from the launch intent.
 */
public final class OpenKeychainPromptActivity extends Activity {

    /**
     * Token the caller assigned before launching this activity, or
     * `-1` if the launch intent carried none.
     */
    public long token = -1L;

    public static final AtomicLong tokenCounter = new AtomicLong(1L);

    public static final ConcurrentHashMap<Long, CompletableDeferred> pendingCallbacks
            = new ConcurrentHashMap<Long, CompletableDeferred>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = getIntent().getLongExtra("sh.haven.openkeychain.TOKEN", -1L);

        if (savedInstanceState != null) {
            // Recreated while the prompt is in flight; the result still
            // arrives through onActivityResult.
            return;
        }

        PendingIntent pending = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? getIntent().getParcelableExtra(
                        "sh.haven.openkeychain.PENDING",
                        PendingIntent.class)
                : getIntent().getParcelableExtra("sh.haven.openkeychain.PENDING");
        if (pending == null) {
            deliverResult(null);
            return;
        }

        try {
            startIntentSenderForResult(
                    pending.getIntentSender(),
                    3146,
                    null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            Log.w("OpenKeychainClient",
                    "prompt could not be shown: " + e.getMessage());
            deliverResult(null);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 3146) return;
        Intent delivered = (resultCode == RESULT_OK)
                ? (data != null ? data : new Intent())
                : null;
        deliverResult(delivered);
    }

    public final void deliverResult(Intent intent) {
        CompletableDeferred pending = pendingCallbacks.remove(token);
        if (pending != null) {
            pending.complete(new IntentResult(intent));
        }
        finish();
    }
}
