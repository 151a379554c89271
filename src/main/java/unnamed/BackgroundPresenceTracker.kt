package unnamed

import android.os.SystemClock

/**
 * When the app last went to the background, on [clock]'s time: the main window's stop records it
 * ([onBackground]), its start clears it ([onForeground]). Null while the window is shown or before
 * it was first left. The keep-alive service reads it to tell a session dropped soon after the user
 * left the app ([backgroundDropCollector]).
 */
class BackgroundPresenceTracker(@JvmField val clock: Clock = Clock { SystemClock.elapsedRealtime() }) {
    /** The tracker's time source (milliseconds). */
    fun interface Clock {
        fun now(): Long
    }

    @Volatile
    var lastBackgroundedAtMs: Long? = null
        private set

    fun onBackground() {
        lastBackgroundedAtMs = clock.now()
    }

    fun onForeground() {
        lastBackgroundedAtMs = null
    }
}
