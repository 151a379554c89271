package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsNode
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import sh.haven.app.RestartActivity

// HavenUiToolHandler's UI bridge is the window touch injector (start binding 120); what it asks of
// the bridge is written here over the injector's window list, hit test, touches and UI walk.

typealias HavenUiBridge = WindowTouchInjector

/** The outcomes of capturing, dumping and restarting the app's own UI. */
object CaptureUiBridge {
    sealed class CaptureResult {
        object SecureBlocked : CaptureResult()
        class Failed(val reason: String) : CaptureResult()
        class NotInForeground(val reason: String) : CaptureResult()
        class Success(val bitmap: Bitmap, val semanticWidth: Int, val semanticHeight: Int) : CaptureResult()
    }

    sealed class DumpResult {
        object Failed : DumpResult()
        object NotInForeground : DumpResult()
        object SecureBlocked : DumpResult()
        class Success(
            val nodes: List<WindowNode>,
            val semanticWidth: Int,
            val semanticHeight: Int,
            val windowsEnumerable: Boolean,
        ) : DumpResult()
    }

    sealed class RestartResult {
        object NotInForeground : RestartResult()
        class Failed(val reason: String) : RestartResult()
        object Dispatching : RestartResult()
    }
}

/** Whether an injected tap or swipe reached a window. */
sealed class InputResult {
    object Delivered : InputResult()
    class NotDelivered(val reason: String) : InputResult()
}

val WindowNode.contentDescription: String? get() = labels
val WindowNode.editableText: String? get() = inputText
val WindowNode.windowLabel: String? get() = windowId

private const val NOT_IN_FOREGROUND = "Haven is not in the foreground \u2014 bring the app forward, then retry."

private fun WindowTouchInjector.foregroundActivity(): Activity? = activityRef?.get() as? Activity

private fun Activity.isSecure() = (window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0

/** The activity window drawn into a bitmap, with its size in window pixels. */
suspend fun WindowTouchInjector.captureHavenWindow(): CaptureUiBridge.CaptureResult = withContext(Dispatchers.Main) {
    val activity = foregroundActivity()
        ?: return@withContext CaptureUiBridge.CaptureResult.NotInForeground(NOT_IN_FOREGROUND)
    if (activity.isSecure()) return@withContext CaptureUiBridge.CaptureResult.SecureBlocked
    val decor = activity.window.decorView
    if (decor.width <= 0 || decor.height <= 0) {
        return@withContext CaptureUiBridge.CaptureResult.Failed("The window has not been laid out yet.")
    }
    val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
    decor.draw(Canvas(bitmap))
    CaptureUiBridge.CaptureResult.Success(bitmap, decor.width, decor.height)
}

/**
 * The semantics nodes of every window of the app that holds Compose content, in the activity
 * window's pixel space; each other window's nodes carry its label.
 */
suspend fun WindowTouchInjector.dumpHavenWindow(): CaptureUiBridge.DumpResult = withContext(Dispatchers.Main) {
    val activity = foregroundActivity() ?: return@withContext CaptureUiBridge.DumpResult.NotInForeground
    if (activity.isSecure()) return@withContext CaptureUiBridge.DumpResult.SecureBlocked
    val decor = activity.window.decorView
    val origin = IntArray(2).also { decor.getLocationOnScreen(it) }
    val nodes = ArrayList<WindowNode>()
    var walked = false
    for (entry in collectWindows(activity)) {
        val window = entry as WindowEntry
        val compose = WindowTouchInjector.findComposeView(window.view) ?: continue
        val owner = WindowTouchInjector.callNoArgMethod(compose, "getSemanticsOwner") ?: continue
        val root = WindowTouchInjector.callNoArgMethod(owner, "getUnmergedRootSemanticsNode") as? SemanticsNode ?: continue
        walked = true
        WindowTouchInjector.collectNodes(SemanticsNodeRef(root), nodes, window.label,
            window.left - origin[0], window.top - origin[1])
    }
    if (!walked) return@withContext CaptureUiBridge.DumpResult.Failed
    CaptureUiBridge.DumpResult.Success(nodes, decor.width, decor.height, WindowTouchInjector.getAttachedViews() != null)
}

/** A press at window pixel ([x], [y]) on the window under it, held [holdMs] before release. */
suspend fun WindowTouchInjector.injectTap(x: Int, y: Int, holdMs: Long): InputResult = withContext(Dispatchers.Main) {
    val hit = hitTest(x, y) ?: return@withContext InputResult.NotDelivered(blockedReason().reason)
    val view = hit.first as View
    val down = SystemClock.uptimeMillis()
    WindowTouchInjector.dispatchTouch(view, down, down, MotionEvent.ACTION_DOWN, hit.second as Int, hit.third as Int)
    if (holdMs > 0) delay(holdMs)
    WindowTouchInjector.dispatchTouch(view, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
        hit.second as Int, hit.third as Int)
    InputResult.Delivered
}

/** A drag from one window pixel to another over [durationMs], in [steps] moves ([ViewAnimationCoroutine]). */
suspend fun WindowTouchInjector.injectSwipe(
    fromX: Int, fromY: Int, toX: Int, toY: Int, durationMs: Long, steps: Int,
): InputResult = withContext(Dispatchers.Main) {
    val gesture = ViewAnimationCoroutine(this@injectSwipe, fromX, fromY, steps, durationMs, toX, toY, null)
    suspendCoroutineUninterceptedOrReturn<Any?> { gesture.invoke(this, it) } as InputResult
}

/** No window under the gesture's start: why the injector refused, as the swipe frame names it. */
fun WindowTouchInjector.noTargetResult(): InputResult = InputResult.NotDelivered(blockedReason().reason)

/** A delivered gesture, as the swipe frame names it. */
class GestureCompleted private constructor() {
    companion object {
        @JvmField
        val INSTANCE: InputResult = InputResult.Delivered
    }
}

/** Hands the restart to RestartActivity, which ends this process and opens the app again. */
fun WindowTouchInjector.restartApp(): CaptureUiBridge.RestartResult {
    val activity = foregroundActivity() ?: return CaptureUiBridge.RestartResult.NotInForeground
    return try {
        activity.startActivity(Intent(activity, RestartActivity::class.java)
            .putExtra("main_pid", Process.myPid())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        CaptureUiBridge.RestartResult.Dispatching
    } catch (e: Exception) {
        CaptureUiBridge.RestartResult.Failed(e.message ?: e.toString())
    }
}

/** The prompts waiting for the user, oldest first, or { pending: false }. */
fun ConsentGate.pendingConsentJson(): JSONObject {
    val waiting = prompts.value
    if (waiting.isEmpty()) return JSONObject().put("pending", false)
    val list = JSONArray()
    for (prompt in waiting.sortedBy { it.id }) {
        list.put(JSONObject().put("id", prompt.id).put("toolName", prompt.toolName)
            .put("clientHint", prompt.clientId ?: JSONObject.NULL).put("summary", prompt.message)
            .put("isPairing", prompt.toolName.endsWith("_pairing")).put("offerTimedAllow", prompt.showRememberOption)
            .put("requestedAt", prompt.requestedAt))
    }
    return JSONObject().put("pending", true).put("count", waiting.size).put("requests", list)
}
