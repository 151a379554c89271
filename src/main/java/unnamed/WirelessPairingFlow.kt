/*
 * Drives one adb wireless pairing attempt. It starts watching for the pairing port, opens the
 * system Wireless debugging screen or falls back to developer options, posts an instructions
 * notification, and then waits for discovery to finish. If no port appears within timeoutMs, it
 * reports an error with a hint and returns null. Otherwise it stores a new CodeWaiter and the
 * discovered endpoint on host, optionally runs the code prompt on the main thread, and returns a
 * JSON summary with host, port, an adb pair command and flags describing what was shown.
 */
package unnamed

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.TypedWrapper as FutureHolder

class WirelessPairingFlow(
    private val host: ServiceHost,
    private val withCodeFix: Boolean,
    private val portListener: DiscoveryAdapter,
    private val timeoutMs: Long,
    private val wirelessWasSet: Boolean,
    private val shizukuResult: Result<*>,
    private val scope: CoroutineScope
) {
    suspend fun run(): JSONObject? {
        // The pairing listener only lives while the system dialog is showing,
        // so start watching BEFORE opening the screen.
        val portDeferred = scope.async { PortDiscoveryJob(portListener, timeoutMs).run() }

        // Open the Wireless debugging screen; fall back to developer options.
        val opened = listOf(
            ComponentName("com.android.settings", "com.android.settings.Settings\$WirelessDebuggingActivity")
        ).any { activity ->
            runCatching {
                // Each start is wrapped in runCatching so that a device lacking this activity
                // yields false instead of throwing, and any stops at the first activity that
                // starts; if none starts, the developer options screen is tried.
                host.context.startActivity(
                    Intent().apply {
                        component = activity
                        // Needed when the starting context is not an Activity, which Android
                        // otherwise rejects.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
            }.isSuccess
        } || runCatching {
            host.context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }.isSuccess

        // Once the screen is open, post the pairing steps as a notification.
        if (opened) {
            runCatching {
                // Any failure here, including from ensureForeground, is logged and skipped, and
                // the flow goes on waiting for the port either way.
                host.ensureForeground()
                val stepsBuilder = NotificationCompat.Builder(host.context, "agent.test.notifications")
                    .setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle("Pairing a computer with adb")
                    .setContentText(
                        "Tap \"Pair device with pairing code\" on this screen.\n\n" +
                            "Haven is watching for the pairing port, which only exists " +
                            "while that dialog is open. Read the 6-digit code off it — " +
                            "the system generates it and Haven cannot see it."
                    )
                    .setStyle(
                        NotificationCompat.BigTextStyle().bigText(
                            "Tap \"Pair device with pairing code\" on this screen.\n\n" +
                                "Haven is watching for the pairing port, which only exists " +
                                "while that dialog is open. Read the 6-digit code off it — " +
                                "the system generates it and Haven cannot see it."
                        )
                    )
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build()
                try {
                    // This notification id must match the one cancelled after the code prompt is
                    // shown.
                    NotificationManagerCompat.from(host.context).notify(
                        null,
                        1398,
                        stepsBuilder
                    )
                } catch (e: SecurityException) {
                    // A refused post, such as one with notification permission missing, is logged
                    // at debug level here rather than reaching onFailure.
                    Log.d("McpTools", "pairing steps not posted: ${e.message}")
                }
            }.onFailure { Log.w("McpTools", "pairing steps not posted: ${it.message}") }
        }

        // Suspends until discovery finishes; a null result means no pairing service was found
        // within timeoutMs.
        val listening = portDeferred.await()
        if (listening == null) {
            val msg = StringBuilder("No pairing service appeared within ${timeoutMs}ms. ")
            if (!wirelessWasSet) {
                // When wireless debugging was not set, the exception message from shizukuResult
                // explains why, with a fixed fallback text if that result holds no exception.
                val why = shizukuResult.exceptionOrNull()?.message ?: "Shizuku unavailable"
                msg.append(
                    "Wireless debugging could not be turned on from here " +
                        "($why), so it may simply be off. "
                )
            }
            // The error carries the message, a hint pointing at the pairing dialog, and a numeric
            // code; null is then returned so the caller gets no JSON.
            ToolErrors.fail(
                msg,
                "Open Settings → Developer options → Wireless debugging → " +
                    "\"Pair device with pairing code\" — the listener only exists " +
                    "while that dialog is on screen.",
                -32603
            )
            return null
        }

        // Register the code waiter and the endpoint before any prompt is shown.
        val codeWaiter = CodeWaiter()
        host.codeWaiter = codeWaiter
        host.pairingEndpointHolder = listening

        // Optionally show the code prompt on the main thread.
        val prompt = AuthState()
        if (withCodeFix) {
            val fm = FutureHolder(host.context)
            host.codeFutureHolder = fm
            // prompt.shown is read after this returns, both to decide whether the steps
            // notification is cancelled and whether the fix hint is added.
            withContext(Dispatchers.Main) {
                SuspendJob(prompt, fm, listening, codeWaiter).run()
            }
            // The steps notification is kept when no prompt was shown, so the instructions stay
            // visible.
            if (prompt.shown) runCatching {
                NotificationManagerCompat.from(host.context).cancel(1398)
            }
        }

        return JSONObject().apply {
            put("host", listening.host)
            put("port", listening.port)
            put(
                "pairCommand",
                "adb pair ${listening.host}:${listening.port} <code>"
            )
            put("codeSource", "system-dialog")
            put("wirelessDebuggingScreenOpened", opened)
            put("wirelessDebuggingSet", wirelessWasSet)
            put("codePromptShown", prompt.shown)
            // The hint is added only when a prompt was requested but not shown.
            if (withCodeFix && !prompt.shown) {
                put(
                    "codePromptFix",
                    "The code prompt could not be posted — Haven has no " +
                        "notification permission. Grant notifications, or read the " +
                        "6-digit code off the dialog and pair from the workstation " +
                        "with pairCommand."
                )
            }
            put(
                "note",
                "The 6-digit code is on the device's pairing dialog; it is " +
                    "generated and drawn by the system and no API exposes it. " +
                    "This port is valid only while that dialog stays open."
            )
        }
    }
}
