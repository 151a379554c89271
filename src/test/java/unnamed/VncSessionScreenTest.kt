package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.MainActivity

/**
 * The VNC tab's session screen (ScreenEffects.textDetailScreen), composed as the desktop screen composes it
 * from a VncConfig tab's state: a connected tab's frame is drawn; a tab whose connect is refused shows its
 * error with the VNC screen's Retry (ItemAction 0: the tab connected again) and Close (ItemAction 4).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VncSessionScreenTest {
    private val none = object : ValueProducer { override fun invoke(): Any = Unit }
    private val ignore = ResultCallback3 { Unit }
    private val pointer: (Any?, Any?) -> Any? = { _, _ -> Unit }

    private fun ComponentActivity.show(tab: VncConfig, model: DesktopViewModel?) {
        val retry = model?.let { ItemAction(it, tab, 0) } ?: none
        val close = model?.let { ItemAction(it, tab, 4) } ?: none
        setContent {
            ScreenEffects.textDetailScreen(tab.icon, tab.frame, tab.optionFlow, ConfigHolder2(emptyList<Any>()),
                ListEvent.ALIGNED, false, 0, 1.0f, DetailEvent.SPLIT, emptyList<Any>(), ignore, ignore, none,
                pointer, pointer, pointer, pointer, pointer, none, none, none,
                ignore, ignore, ignore, ignore, ignore, ignore, ignore, retry, ignore, tab.sizeFlow, tab.extraFlow,
                "TOUCHSCREEN", ignore, 1.0f, ignore, null, tab.infoFlow, none, none, 0, none, none, close,
                null, null, false, null, null, 0.0f, null, false, tab.id, currentComposer, 0, 0, 0, 0, 0, 0, 0, 0)
        }
    }

    private fun tab(connected: Boolean, frame: Bitmap?): VncConfig =
        VncSession("vnc-1", "desk", 0, VncClient(VncClientConfig()), MailScreensKt.stateOf(connected),
            MailScreensKt.stateOf(frame), MailScreensKt.stateOf(null), MailScreensKt.stateOf(null),
            MailScreensKt.stateOf(null), MailScreensKt.stateOf(null))

    private fun redColumn(tab: VncConfig): Boolean {
        // The status's progress animation asks for frame after frame: frames run only as the clock advances.
        ShadowChoreographer.setPaused(true)
        try {
            val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
            val activity = controller.get()
            activity.show(tab, null)
            DesktopPageTest.rearmFrames()
            repeat(10) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
            val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(shot))
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            return (0 until shot.height).any { shot.getPixel(shot.width / 2, it) == Color.RED }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun aConnectedVncTabsFrameIsDrawn() {
        val frame = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        assertTrue(redColumn(tab(true, frame)))
        assertFalse(redColumn(tab(false, frame)))
    }

    @Test
    fun aRefusedVncTabsScreenRetriesAndCloses() {
        val port = java.net.ServerSocket(0).use { it.localPort }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The desktop view model from MainActivity's view-model factory; the screen on an activity of its own.
        val model = ViewModelProvider(main.get())[DesktopViewModel::class.java]
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        model.connectVnc(port, "127.0.0.1", null, displayName = "BPP_24_TRUE")
        val first = awaitTab(model, null)
        activity.show(first, model)
        val failed = DesktopPageTest.waitForTexts(activity) { "Retry" in it && "Close" in it }
        click(activity, "Retry")
        val second = awaitTab(model, first.id)
        activity.show(second, model)
        DesktopPageTest.waitForTexts(activity) { "Retry" in it && "Close" in it }
        click(activity, "Close")
        val left = model.tabs.value.size
        controller.pause().stop().destroy()
        main.pause().stop().destroy()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(failed.toString(), "VNC" in failed && first.error.value.toString() in failed)
        assertNotEquals(first.id, second.id)
        assertEquals(port, second.originalPort)
        assertEquals(0, left)
    }

    /** The model's single tab once its connect has failed, other than [before]. */
    private fun awaitTab(model: DesktopViewModel, before: String?): VncConfig {
        for (i in 0 until 500) {
            val tab = model.tabs.value.singleOrNull() as VncConfig?
            if (tab != null && tab.id != before && tab.error.value != null) return tab
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        throw AssertionError("no failed VNC tab")
    }

    private fun click(activity: Activity, text: String) {
        val root = DesktopPageTest.root(activity)
        val node = DesktopPageTest.clickable(root, text) ?: throw AssertionError(DesktopPageTest.texts(root).toString())
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
