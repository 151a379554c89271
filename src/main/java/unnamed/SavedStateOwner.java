package unnamed;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

/**
 * The code's name for NotificationCompat.Action.Builder as the consent prompts use it: an icon,
 * a title and the intent the action sends; authenticationRequired asks for an unlocked device.
 */
public final class SavedStateOwner {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;
    public boolean authenticationRequired;

    public SavedStateOwner(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }

    public NotificationCompat.Action build() {
        return new NotificationCompat.Action.Builder(icon, title, intent)
                .setAuthenticationRequired(authenticationRequired)
                .build();
    }
}
