package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * androidx's NotificationCompat.Builder under its shrunk name, with the shrunk fields the code sets:
 * e content title, f content text, i priority, p timeout (ms), q the notification whose icon is
 * used; c() builds through the real builder.
 */
public class m85 extends NotificationCompat.Builder {
    public CharSequence e;
    public CharSequence f;
    public int i;
    public long p;
    public final Notification q = new Notification();

    public m85(Context context, String channelId) {
        super(context, channelId);
    }

    /** limitCharSequenceLength. */
    public static CharSequence d(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    /** setFlag for the two flags the code sets: 2 ongoing, 16 auto-cancel. */
    public final void e(int mask, boolean value) {
        if ((mask & Notification.FLAG_ONGOING_EVENT) != 0) {
            setOngoing(value);
        }
        if ((mask & Notification.FLAG_AUTO_CANCEL) != 0) {
            setAutoCancel(value);
        }
    }

    /** build(). */
    public final Notification c() {
        setContentTitle(e).setContentText(f).setPriority(i).setSmallIcon(q.icon);
        if (p > 0) {
            setTimeoutAfter(p);
        }
        return build();
    }
}
