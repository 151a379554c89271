package unnamed;

import androidx.core.app.NotificationCompat;

/**
 * The code's name for a notification style; kind 0 is NotificationCompat.BigTextStyle with its
 * text in bigText.
 */
public final class NotificationStyle {
    public final byte kind;
    public CharSequence bigText;

    public NotificationStyle(byte kind) {
        this.kind = kind;
    }

    public NotificationCompat.Style toCompatStyle() {
        if (kind != 0) {
            throw new IllegalStateException("no notification style of kind " + kind);
        }
        return new NotificationCompat.BigTextStyle().bigText(bigText);
    }
}
