package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The remote-desktop session's canvas (MaterialUiKt.BitmapOverlayContent, its viewport from
 * rememberStyledValue): a 4 x 2 frame is drawn
 * fitted and centred in a 200 x 200 canvas on black, and in touchscreen mode a tap clicks (the
 * first pointer slot) at the frame pixel under the finger; its pointer following (IndicatorContent) pans a
 * zoomed view to keep the pointer inside the margin.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionCanvasTest {
    @Test
    fun theFrameIsDrawnFittedAndATapClicksOnIt() {
        val frame = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        var viewport: GestureOutputs? = null
        val presses = mutableListOf<String>()
        fun pointer(name: String) = object : Function2 {
            override fun invoke(first: Any?, second: Any?): Any { presses.add("$name $first,$second"); return Unit }
        }
        val none = object : ValueProducer { override fun invoke(): Any = Unit }
        val ignore: (Any?) -> Unit = {}
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            val state = MaterialUiKt.rememberStyledValue("TOUCHSCREEN", Pair2(0, 0), true, currentComposer, 0)
            viewport = state
            MaterialUiKt.BitmapOverlayContent(frame, state, "TOUCHSCREEN", 1.0f, null, false, false, false, 1.0f, 5.0f,
                null, null, false, null, Pair2(0, 0), true, false, false, FocusRequester(), ignore, none, none,
                pointer("click"), pointer("middle"), pointer("right"), pointer("scroll"), pointer("move"), none, none, none,
                ignore, ignore, null, null, null, Modifier.size(200.dp), currentComposer, 0, 0, 0, 0, 0, 0)
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 150f, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 150f, 100f, 0))
        ShadowLooper.idleMainLooper()

        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()

        assertEquals(Color.RED, shot.getPixel(100, 100))
        assertEquals(Color.BLACK, shot.getPixel(100, 20))
        assertEquals(listOf("click 3,1"), presses)
        assertEquals((200L shl 32) or 200L, viewport!!.size)
    }

    @Test
    fun inTouchpadModeAZoomedViewPansToKeepThePointerInsideItsMargin() {
        val viewport = GestureOutputs(Pair2(3, 1)).apply {
            size = (200L shl 32) or 200L
            scale.value = 2.0f
        }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            MaterialUiKt.IndicatorContent(viewport, Pair2(3, 1), true, 4, 2, false, currentComposer, 0, 0)
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()

        // The pointer (3, 1) of the 4 x 2 frame sits at x 200 of the 200-wide view at zoom 2: the pan brings it back to
        // the 15 % margin (x 170); vertically it is inside and the zoomed frame is no taller than the view.
        assertEquals(-30.0f, viewport.offsetX.value, 0.01f)
        assertEquals(0.0f, viewport.offsetY.value, 0.01f)
    }
}
