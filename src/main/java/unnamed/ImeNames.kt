package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * androidx.core's WindowInsetsControllerCompat for [window] under the app's names (its per-API
 * Impl classes are package-private); the subclasses are the app's picks by API level.
 */
open class ImeInsetsController(window: Window, keyboard: SoftwareKeyboardControllerCompat) {
    private val controller = WindowInsetsControllerCompat(window, window.decorView)

    fun show(types: Int) = controller.show(types)

    fun hide(types: Int) = controller.hide(types)
}

class ImeInsetsController35(window: Window, keyboard: SoftwareKeyboardControllerCompat) : ImeInsetsController(window, keyboard)

class ImeInsetsController30(window: Window, keyboard: SoftwareKeyboardControllerCompat) : ImeInsetsController(window, keyboard)

class ImeInsetsControllerBase(window: Window, keyboard: SoftwareKeyboardControllerCompat) : ImeInsetsController(window, keyboard)

/** The window of the activity [context] belongs to, or null when it belongs to none. */
fun findWindow(context: Context): Window? {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is Activity) return current.window
        current = current.baseContext
    }
    return null
}

/** Gives the decor view focus, so the soft keyboard shown next has a view to attach to. */
fun prepareDecorView(decorView: View) {
    decorView.requestFocus()
}

/** [AppSettingsStore.readToken] called with its continuation, as the coroutine frames call it. */
fun AppSettingsStore.readToken(continuation: Continuation<Any?>): Any? {
    val read: suspend AppSettingsStore.() -> String? = { readToken() }
    return read.startCoroutineUninterceptedOrReturn(this, continuation)
}
