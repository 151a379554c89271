/*
 * Posts text notifications on one channel and returns Skipped, Posted or Failed. The channel is
 * created on first use. Ids come from an atomic counter, so concurrent calls on the same helper
 * get distinct ids.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.atomic.AtomicInteger;

public final class NotificationHelper {
    public final Context context;
    public final AtomicInteger notificationIds;

    public NotificationHelper(Context context) {
        this.context = context;
        // Ids start at 50000 and rise by one for each notification that gets past the enabled
        // check.
        this.notificationIds = new AtomicInteger(50000);
    }

    public final LoadResult showNotification(String title, String body) {
        Context ctx = this.context;
        NotificationManagerCompat helper = NotificationManagerCompat.from(ctx);
        // When the user has disabled notifications, this returns before creating the channel or
        // using up an id.
        if (!helper.areNotificationsEnabled()) {
            return Skipped.INSTANCE;
        }
        Object systemService = ctx.getSystemService("notification");
        NotificationManager manager = (NotificationManager) systemService;
        // The channel is created only when the manager does not have it yet, so later calls reuse
        // the existing one.
        if (manager.getNotificationChannel("guest.notifications") == null) {
            String channelName = "Guest notifications";
            NotificationChannel channel = new NotificationChannel("guest.notifications", channelName, 3);
            channel.setDescription("Notifications posted by Linux guest programs via haven-notify (#851).");
            manager.createNotificationChannel(channel);
        }
        // The id is taken before posting, so a post that fails with SecurityException still uses
        // one up.
        int id = this.notificationIds.getAndIncrement();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, "guest.notifications");
        builder.setSmallIcon(2131230869);
        builder.setContentTitle(title);
        builder.setContentText(body);
        // BigTextStyle repeats the body so long text can be expanded, and auto-cancel dismisses
        // the notification when it is tapped.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(body);
        builder.setStyle(style);
        builder.setAutoCancel(true);
        Notification notification = builder.build();
        try {
            helper.notify(null, id, notification);
            return new Posted(id);
        } catch (SecurityException e) {
            String message = e.getMessage();
            return new Failed(message == null ? "permission denied" : message);
        }
    }
}
