package unnamed

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.util.Log

/**
 * The start-up crash sweeps: the process's recorded exits (API 30+) since the last sweep of the
 * same kind are written to the log once each. Kind 0 takes the native crashes, kind 1 the other
 * abnormal exits (Java crashes, ANRs, low memory, the system killing the app). The time of the
 * newest exit swept is kept in the "crash_sweep" preferences.
 */
class CrashLogReader(private val context: Context, private val kind: Byte) {

    /** The exits of this kind that [load] read, oldest first; empty before it or below API 30. */
    var entries: List<LogEvent> = emptyList()
        private set

    /** Reads the recorded exits of this kind (API 30+). */
    fun load() {
        if (Build.VERSION.SDK_INT < 30) return
        val manager = context.getSystemService(ActivityManager::class.java) ?: return
        entries = manager.getHistoricalProcessExitReasons(context.packageName, 0, 0)
            .filter { matches(it.reason) }
            .sortedBy { it.timestamp }
            .map { LogEvent(it.timestamp, ExitReason.of(it.reason), it.importance, it.description) }
    }

    /** [load]s and hands over the exits read. */
    fun read(): ArrayList<LogEvent> {
        load()
        return ArrayList(entries)
    }

    fun sweep() {
        if (Build.VERSION.SDK_INT < 30) return
        val manager = context.getSystemService(ActivityManager::class.java) ?: return
        val prefs = context.getSharedPreferences("crash_sweep", Context.MODE_PRIVATE)
        val key = "last$kind"
        val last = prefs.getLong(key, 0L)
        val exits = manager.getHistoricalProcessExitReasons(context.packageName, 0, 0)
            .filter { it.timestamp > last && matches(it.reason) }
        for (exit in exits.sortedBy { it.timestamp }) {
            Log.w(TAG, "${if (kind.toInt() == 0) "native crash" else "process exit"} at ${exit.timestamp}: " +
                "reason=${exit.reason} status=${exit.status} ${exit.description ?: ""}")
        }
        val newest = exits.maxOfOrNull { it.timestamp } ?: return
        prefs.edit().putLong(key, newest).apply()
    }

    private fun matches(reason: Int): Boolean =
        if (kind.toInt() == 0) {
            reason == ApplicationExitInfo.REASON_CRASH_NATIVE
        } else {
            reason == ApplicationExitInfo.REASON_CRASH || reason == ApplicationExitInfo.REASON_ANR ||
                reason == ApplicationExitInfo.REASON_LOW_MEMORY || reason == ApplicationExitInfo.REASON_SIGNALED ||
                reason == ApplicationExitInfo.REASON_INITIALIZATION_FAILURE
        }

    private companion object {
        const val TAG = "HavenApp"
    }
}
