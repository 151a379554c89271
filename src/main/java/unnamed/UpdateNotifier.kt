package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import dagger.Lazy
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Start binding 142: runs the update check (FileLoader, built only when a check runs) and posts a
 * notification that opens the release page when a newer release is offered. [started] lets the
 * app's start launch the check once per process.
 */
class UpdateNotifier(
    @JvmField val context: Context,
    private val fileLoader: Lazy<FileLoader>,
) {
    @JvmField val started = AtomicBoolean(false)

    /** One check against the release feed at [feedUrl]; only an AvailableUpdate is posted. */
    fun checkAndNotify(feedUrl: String): UpdateInfo {
        val outcome = fileLoader.get().check(feedUrl)
        if (outcome is AvailableUpdate) post(outcome)
        return outcome
    }

    private fun post(update: AvailableUpdate) {
        val notifications = NotificationManagerCompat.from(context)
        if (!notifications.areNotificationsEnabled()) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "App updates", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val open = PendingIntent.getActivity(
            context, 0, Intent(Intent.ACTION_VIEW, Uri.parse(update.releaseUrl)),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle("Update available")
            .setContentText("Version ${update.version} is available")
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        try {
            notifications.notify(TAG, 0, notification)
        } catch (e: SecurityException) {
            Log.w("UpdateChecker", "update notification refused", e)
        }
    }

    private companion object {
        const val CHANNEL = "app_updates"
        const val TAG = "update"
    }
}
