package unnamed;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import java.util.ArrayList;

/**
 * The code's name for NotificationCompat.Action.Builder with its fields set directly: remoteInputs
 * holds the reply inputs (BundleWithKeys: extras and allowed data types), build() hands them all to
 * the real builder.
 */
public final class ActionBuilder {
    /**
     * The first commit's text gives its reply input no result key; the one receiver of notification
     * replies, PairingCodeReceiver, reads its text under this key.
     */
    public static final String REPLY_KEY = "pairing_code";
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;
    public ArrayList remoteInputs;
    public boolean allowGeneratedReplies = true;

    public ActionBuilder(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }

    public final NotificationAction build() {
        NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(this.icon, this.title, this.intent);
        if (this.remoteInputs != null) {
            for (Object each : this.remoteInputs) {
                BundleWithKeys input = (BundleWithKeys) each;
                RemoteInput.Builder inputBuilder = new RemoteInput.Builder(REPLY_KEY).addExtras(input.bundle);
                for (Object type : input.keys) {
                    inputBuilder.setAllowDataType((String) type, true);
                }
                builder.addRemoteInput(inputBuilder.build());
            }
        }
        builder.setAllowGeneratedReplies(this.allowGeneratedReplies);
        return new NotificationAction(builder.build());
    }
}
