package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;

/** Sends a text action's PendingIntent on API 34 and later, letting it start its activity from the background. */
public final class PendingIntentCompat {

    private PendingIntentCompat() {
    }

    public static void send(PendingIntent pendingIntent) throws PendingIntent.CanceledException {
        ActivityOptions options = ActivityOptions.makeBasic();
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        pendingIntent.send(options.toBundle());
    }
}
