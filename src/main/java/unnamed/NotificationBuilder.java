package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The code's name for NotificationCompat.Builder with its fields set directly: notification holds
 * the small icon and defaults, setFlag the notification flags; build() hands them all to the real
 * builder.
 */
public final class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public String category;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public Notification publicVersion;
    public long timeoutMs;
    private int flagsSet;
    private int flagsCleared;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }

    public static CharSequence limitCharSequence(CharSequence text) {
        return limitLength(text);
    }

    public void setStyle(NotificationStyle style) {
        setStyle(style.toCompatStyle());
    }

    public void addAction(NotificationAction action) {
        addAction(action.action);
    }

    public void setFlag(int mask, boolean value) {
        if (value) {
            flagsSet |= mask;
            flagsCleared &= ~mask;
        } else {
            flagsCleared |= mask;
            flagsSet &= ~mask;
        }
    }

    @Override
    public Notification build() {
        setSmallIcon(notification.icon);
        setDefaults(notification.defaults);
        setContentTitle(contentTitle);
        setContentText(contentText);
        setPriority(priority);
        setCategory(category);
        setContentIntent(contentIntent);
        setPublicVersion(publicVersion);
        setTimeoutAfter(timeoutMs);
        if (fullScreenIntent != null) {
            setFullScreenIntent(fullScreenIntent, (flagsSet & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        Notification built = super.build();
        built.flags = (built.flags | flagsSet) & ~flagsCleared;
        return built;
    }
}
