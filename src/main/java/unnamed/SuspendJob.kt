package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput

/**
 * Many jobs under one name in the first commit (the whole class waits in src/unbuilt); here only
 * the adb pairing code prompt: a notification (id 1399) whose "Enter code" reply reaches
 * [PairingCodeReceiver], which completes [waiter] with the code. [prompt].shown tells whether it
 * was posted.
 */
class SuspendJob(
    private val prompt: AuthState,
    private val holder: TypedWrapper,
    private val endpoint: Endpoint,
    private val waiter: CodeWaiter<String>,
) {
    fun run() {
        val context = holder.context as Context
        val manager = context.getSystemService(NotificationManager::class.java)!!
        val channel = NotificationChannel("agent.adb.pairing", "adb pairing", NotificationManager.IMPORTANCE_HIGH)
        channel.description = "Asks for the wireless-debugging pairing code while the system's pairing dialog is on screen."
        manager.createNotificationChannel(channel)
        holder.startYoyo()
        val receiver = PairingCodeReceiver(holder) { code -> waiter.complete(code as String) }
        holder.receiver = receiver
        context.registerReceiver(receiver, IntentFilter("sh.haven.app.ADB_PAIRING_CODE"), Context.RECEIVER_NOT_EXPORTED)
        val reply = PendingIntent.getBroadcast(
            context, 0, Intent("sh.haven.app.ADB_PAIRING_CODE").setPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
        val action = NotificationCompat.Action.Builder(android.R.drawable.ic_menu_send, "Enter code", reply)
            .addRemoteInput(RemoteInput.Builder("pairing_code").build())
            .setAllowGeneratedReplies(false)
            .build()
        val text = "Tap \"Enter code\" below, then type the 6 digits shown on the pairing dialog.\n${endpoint.host}:${endpoint.port}"
        val notification = NotificationCompat.Builder(context, "agent.adb.pairing")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle("Pair a computer with adb")
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_STATUS)
            .addAction(action)
            .setOngoing(false)
            .setAutoCancel(true)
            .build()
        prompt.shown = try {
            NotificationManagerCompat.from(context).notify(null, 1399, notification)
            true
        } catch (e: SecurityException) {
            Log.w("AdbPairingPrompt", "no POST_NOTIFICATIONS grant: ${e.message}")
            // no prompt on screen, so nothing will reply
            holder.startYoyo()
            false
        }
    }
}
