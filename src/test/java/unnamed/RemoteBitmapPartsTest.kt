package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** DrawRemoteBitmap's cursor painter and its canvas tap. */
@RunWith(RobolectricTestRunner::class)
class RemoteBitmapPartsTest {

    @Test
    fun cursorPaintedIntoFrameIsTakenBackWhenItMovesButNotOverANewFrame() {
        val frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val cursor = CursorOverlay(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }, 1, 1)
        val painter = BitmapPainterState(frame)

        painter.paint(cursor, 3, 3, 0)
        assertTrue(painter.isReady)
        assertEquals(Color.RED, frame.getPixel(2, 2))
        assertEquals(Color.RED, frame.getPixel(3, 3))
        assertEquals(Color.BLUE, frame.getPixel(4, 4))

        painter.paint(cursor, 6, 6, 0)
        assertEquals(Color.BLUE, frame.getPixel(2, 2))
        assertEquals(Color.RED, frame.getPixel(5, 5))

        // The remote side drew the frame again (a new version): the old place keeps the new pixels.
        frame.setPixel(5, 5, Color.GREEN)
        painter.paint(null, 0, 0, 1)
        assertFalse(painter.isReady)
        assertEquals(Color.GREEN, frame.getPixel(5, 5))
    }

    @Test
    fun touchscreenTapGoesToTheFramePointAndEndsTheHold() {
        val frame = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)
        val viewport = GestureOutputs(Pair2(0, 0)).apply { size = (200L shl 32) or 100L }
        val taps = ArrayList<Any?>()
        var released = 0
        val onTap = object : ResultCallback3 {
            override fun invoke(obj: Any?): Any? = taps.add(obj)
        }
        val onRelease = object : ValueProducer {
            override fun invoke(): Any? = released++
        }
        val toggle = mutableStateOf<Any?>(true)

        TapHandler("TOUCHSCREEN", onTap, frame, viewport, onRelease, toggle, null).apply(null, Offset(50f, 20f), null, null)
        assertEquals(listOf(Pair2(25, 10)), taps)
        assertEquals(false, toggle.value)
        assertEquals(1, released)

        TapHandler("TOUCHPAD", onTap, frame, viewport, onRelease, toggle, null).apply(null, Offset(50f, 20f), null, null)
        assertEquals(1, taps.size)
    }
}
