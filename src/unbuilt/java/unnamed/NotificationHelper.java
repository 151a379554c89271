package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts guest-program notifications on one channel, each with its own id.
 */
public final class NotificationHelper {
    public final Context context;
    public final AtomicInteger notificationIds;

    public NotificationHelper(Context context) {
        this.context = context;
        // Ids start at 50000 and are handed out atomically, so concurrent posts never share an id.
        this.notificationIds = new AtomicInteger(50000);
    }

    public final LoadResult showNotification(String title, String body) {
        Context ctx = this.context;
        r85 helper = new r85(ctx);
        // Returns Skipped before touching channels when the user has disabled notifications for
        // the app.
        if (!helper.b.areNotificationsEnabled()) {
            return Skipped.INSTANCE;
        }
        Object systemService = ctx.getSystemService("notification");
        NotificationManager manager = (NotificationManager) systemService;
        // Creates the channel only once; importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
        if (manager.getNotificationChannel("guest.notifications") == null) {
            String channelName = "Guest notifications";
            NotificationChannel channel = new NotificationChannel("guest.notifications", channelName, 3);
            channel.setDescription("Notifications posted by Linux guest programs via haven-notify (#851).");
            manager.createNotificationChannel(channel);
        }
        // The id is taken before posting, so a failed post still uses up a number.
        int id = this.notificationIds.getAndIncrement();
        m85 builder = new m85(ctx, "guest.notifications");
        builder.q.icon = 2131230869;
        builder.e = m85.d(title);
        builder.f = m85.d(body);
        l85 style = new l85((byte) 0);
        style.e = m85.d(body);
        builder.f(style);
        builder.e(16, true);
        Notification notification = builder.c();
        try {
            helper.b(null, id, notification);
            return new Posted(id);
        } catch (SecurityException e) {
            String message = e.getMessage();
            return new Failed(message == null ? "permission denied" : message);
        }
    }
}
