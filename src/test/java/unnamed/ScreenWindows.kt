package unnamed

import android.app.Activity
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/**
 * The connections screen draws its prompts and menus (the password dialog, a row's menu, the rename
 * dialog) in windows of their own: these read every window, the topmost first.
 */
object ScreenWindows {
    /** The windows' semantics roots, the topmost first. */
    fun roots(): List<SemanticsNode> =
        WindowManagerGlobal.getInstance().windowViews.reversed().mapNotNull { view ->
            MacroPresetContentTest.root(view)?.apply { measureAndLayoutForTest() }?.semanticsOwner?.unmergedRootSemanticsNode
        }

    /** The topmost window's root (a dialog or menu showing, else the activity's window). */
    fun top(activity: Activity): SemanticsNode = roots().firstOrNull() ?: DesktopPageTest.root(activity)

    /** The texts of every window once [done] holds for them (frames run meanwhile). */
    fun waitForTexts(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        var shown = emptyList<String>()
        for (i in 0 until 1000) {
            if (i % 50 == 0) DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            shown = roots().flatMap { DesktopPageTest.texts(it) }
            if (done(shown)) break
            Thread.sleep(10)
        }
        return shown
    }

    /** The node in the topmost window holding it that shows [text] and takes [action] (a tap unless said). */
    fun node(text: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*> = SemanticsActions.OnClick): SemanticsNode =
        roots().firstNotNullOfOrNull { find(it, text, action) } ?: throw AssertionError("no node shows $text")

    private fun find(node: SemanticsNode, text: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, text, action) }
            ?: node.takeIf { action in it.config && (text in DesktopPageTest.texts(it) || it.config.getOrNull(SemanticsProperties.EditableText)?.text == text) }

    /** Taps the node showing [text] in the topmost window holding one. */
    fun tap(activity: Activity, text: String) {
        node(text).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * The topmost window's node showing [text] that takes [action], the main looper's tasks run one at a
     * time meanwhile (a menu's or dialog's window comes up on its own frames), or null.
     */
    fun popupNode(text: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*> = SemanticsActions.OnClick): SemanticsNode? {
        for (i in 0 until 3000) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask()
            roots().firstNotNullOfOrNull { find(it, text, action) }?.let { return it }
            if (i % 100 == 0) Thread.sleep(10)
        }
        return null
    }

    /** Taps the node showing [text] once a window shows one ([popupNode]). */
    fun popupTap(text: String) {
        (popupNode(text) ?: throw AssertionError("no window shows $text")).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Long-presses the node showing [text]. */
    fun longPress(text: String) {
        node(text, SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!.invoke()
    }
}
