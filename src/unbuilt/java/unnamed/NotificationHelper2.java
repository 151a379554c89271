/*
 * Posts and cancels notifications through the system NotificationManager, keyed by tag and id. A
 * notification whose extras set android.support.useSideChannel goes instead as a message to one
 * shared SideChannelWorker, and the same tag and id are then cancelled.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;

import java.util.HashSet;

public final class NotificationHelper2 {
    public static final Object sideChannelLock = new Object();
    public static HashSet sideChannelPackages = new HashSet();
    public static String sideChannelTag;
    public static SideChannelWorker sideChannelWorker;
    public static final Object workerLock = new Object();
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper2(final Context context) {
        this.context = context;
        // The string is the value of Context.NOTIFICATION_SERVICE.
        this.notificationManager = (NotificationManager)context.getSystemService("notification");
    }

    /**
     * Takes the id before the tag, the reverse of NotificationManager.cancel.
     */
    public final void cancelNotification(final int n, final String s) {
        this.notificationManager.cancel(s, n);
    }

    public final void postNotification(final String s, final int n, final Notification notification) {
        final BaseBundle extras = notification.extras;
        // Null extras, or a missing or false flag, take the plain notify path.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            final SideChannelMessage sideChannelMessage = new SideChannelMessage(this.context.getPackageName(), n, s, notification);
            final Object workerLock;
            // The worker is created at most once under workerLock and shared by every instance; it
            // gets the application context, not this helper's context.
            synchronized (workerLock = NotificationHelper2.workerLock) {
                SideChannelWorker sideChannelWorker;
                if ((sideChannelWorker = NotificationHelper2.sideChannelWorker) == null) {
                    sideChannelWorker = new SideChannelWorker(this.context.getApplicationContext());
                    NotificationHelper2.sideChannelWorker = sideChannelWorker;
                }
                sideChannelWorker.handler.obtainMessage(0, sideChannelMessage).sendToTarget();
            }
            // The cancel comes after the hand-off, so no directly posted copy under that tag and
            // id stays shown.
            this.notificationManager.cancel(s, n);
        }
        else {
            this.notificationManager.notify(s, n, notification);
        }
    }
}
