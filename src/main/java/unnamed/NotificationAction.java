package unnamed;

import androidx.core.app.NotificationCompat;

/** A notification's action as ActionBuilder builds it: the real NotificationCompat.Action. */
public final class NotificationAction {
    public final NotificationCompat.Action action;

    public NotificationAction(NotificationCompat.Action action) {
        this.action = action;
    }
}
