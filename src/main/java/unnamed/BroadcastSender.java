package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** The code's name for NotificationManagerCompat: posts and cancels the app's notifications. */
public final class BroadcastSender {
    public final NotificationManagerCompat manager;

    public BroadcastSender(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    public void post(String tag, int id, Notification notification) {
        manager.notify(tag, id, notification);
    }

    public void postNotification(String tag, int id, Notification notification) {
        post(tag, id, notification);
    }

    public void cancelNotification(int id, String tag) {
        manager.cancel(tag, id);
    }
}
