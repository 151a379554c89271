package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The remote-desktop session screen (ConnectionStatusKt.RemoteDesktopScreen): a connected session's frame
 * is drawn through DrawRemoteBitmap; while no frame has come it shows the connection status instead.
 * The status shows an endless progress animation, so frames run paused, only as the test advances the clock
 * (with Robolectric's default choreographer each frame asks for the next at once and the looper never idles).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoteDesktopScreenTest {
    private fun redColumn(frame: Bitmap?): Boolean {
        val none = object : ValueProducer { override fun invoke(): Any = Unit }
        val ignore = ResultCallback3 { Unit }
        val pointer = object : Function2 { override fun invoke(first: Any?, second: Any?): Any = Unit }
        ShadowChoreographer.setPaused(true)
        try {
            return redColumnPaused(frame, none, ignore, pointer)
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    private fun redColumnPaused(frame: Bitmap?, none: ValueProducer, ignore: ResultCallback3, pointer: Function2): Boolean {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            ConnectionStatusKt.RemoteDesktopScreen(MutableStateFlow(true), MutableStateFlow(frame), null,
                MutableStateFlow<String?>(null), ConfigHolder2(emptyList<Any>()), ListEvent.ALIGNED, false, 0, 1.0f,
                DetailEvent.SPLIT, emptyList<Any>(), ignore, ignore, none, pointer, pointer, pointer, pointer, pointer,
                none, none, none, ignore, ignore, ignore, ignore, null, ignore, ignore, none, ignore, null, null,
                "TOUCHSCREEN", ignore, 1.0f, ignore, null, null, null, 0, none, none, CornerPosition.BOTTOM_END, ignore,
                false, "", "VNC", currentComposer, 0, 0, 0, 0, 4 or 0x4000000, 0x80 or 0x100)
        }
        DesktopPageTest.rearmFrames()
        repeat(10) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS) }
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return (0 until shot.height).any { shot.getPixel(shot.width / 2, it) == Color.RED }
    }

    @Test
    fun aConnectedSessionsFrameIsDrawnAndNoFrameShowsTheStatus() {
        val frame = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        assertTrue(redColumn(frame))
        assertFalse(redColumn(null))
    }
}
