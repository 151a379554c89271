package unnamed

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import android.app.Activity

/**
 * The main window's app lock: when the window stops, [leftAt] takes the time; when it starts
 * again after the lock timeout [timeout] (IMMEDIATE: at once), [unlocked] is cleared, so the
 * biometric gate shows again when the lock setting is on.
 */
class Listener2(
    @JvmField val activity: Activity,
    @JvmField val leftAt: MutableState<Any?>,
    @JvmField val unlocked: MutableState<Any?>,
    @JvmField val timeout: MutableState<Any?>,
) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        leftAt.value = SystemClock.elapsedRealtime()
    }

    override fun onStart(owner: LifecycleOwner) {
        val left = leftAt.value as Long
        if (left == 0L) return
        val expired = when (timeout.value as ImageMode) {
            ImageMode.IMMEDIATE -> true
        }
        if (expired) unlocked.value = false
    }
}
