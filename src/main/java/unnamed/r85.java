package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** androidx's NotificationManagerCompat under its shrunk name: b(tag, id, notification) is notify. */
public final class r85 {
    private final NotificationManagerCompat manager;

    public r85(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    public final void b(String tag, int id, Notification notification) {
        manager.notify(tag, id, notification);
    }
}
