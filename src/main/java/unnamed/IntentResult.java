package unnamed;

import android.content.Intent;

/** The OpenKeychain prompt's result data, or null when the prompt was cancelled or not shown. */
public final class IntentResult {
    public final Intent intent;

    public IntentResult(Intent intent) {
        this.intent = intent;
    }
}
