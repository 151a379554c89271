package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.talrelix.terminal.SwipeHoldDirection
import org.talrelix.terminal.TerminalEmulatorFactory
import org.talrelix.terminal.TerminalEmulatorImpl

/**
 * Gestures on a terminal tab become the bytes a terminal sends: arrow keys for a scroll on the
 * alternate screen (following the modes the program in the tab set), SGR mouse reports in mouse
 * mode, and a held swipe repeating its arrow key until the hold ends.
 */
@RunWith(RobolectricTestRunner::class)
class TerminalGestureHandlerTest {
    private val sent = CopyOnWriteArrayList<String>()
    private var latch = CountDownLatch(0)
    private val emulator = TerminalEmulatorFactory.create(24, 80, { bytes: ByteArray ->
        sent.add(String(bytes, Charsets.UTF_8))
        latch.countDown()
    }) as TerminalEmulatorImpl
    private val tab = CommandSession("tab-1", "session-1", "profile-1", "shell", emulator)
    private val output = ResultCallback3 { bytes -> emulator.sendKeyboardInput(bytes as ByteArray); Unit }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun tearDown() {
        scope.cancel()
        emulator.close()
    }

    private fun handler(mouseMode: Boolean, gestures: Boolean): TerminalGestureHandler =
        TerminalGestureHandler(
            mouseMode, true, output, true, gestures, StateSupplier(tab, 0),
            tab.terminal.isAltScreenActive, StateSupplier(tab, 1), FlagSource { false }, scope,
        )

    private fun hostWrites(text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        emulator.writeInput(bytes, 0, bytes.size)
    }

    @Test
    fun scrollSendsArrowKeysOnlyOnTheAlternateScreen() {
        val gestures = handler(mouseMode = false, gestures = false)
        assertFalse(gestures.onScroll(3, 3, true))
        assertTrue(sent.isEmpty())

        // A full-screen program switches to the alternate screen and application cursor keys.
        hostWrites("\u001b[?1049h\u001b[?1h")
        assertTrue(gestures.onScroll(3, 3, true))
        assertTrue(gestures.onScroll(3, 3, false))
        assertEquals(listOf("\u001bOA", "\u001bOB"), sent)
    }

    @Test
    fun mouseModeTapAndWheelSendOneBasedSgrReports() {
        val gestures = handler(mouseMode = true, gestures = false)
        assertTrue(gestures.onTap(4, 2))
        assertTrue(gestures.onScroll(4, 2, true))
        assertEquals(listOf("\u001b[<0;5;3M", "\u001b[<0;5;3m", "\u001b[<64;5;3M"), sent)
    }

    @Test
    fun heldSwipeRepeatsItsArrowKeyUntilReleased() {
        val gestures = handler(mouseMode = false, gestures = true)
        latch = CountDownLatch(2)
        assertTrue(gestures.onSwipeHoldStart(0, 0, SwipeHoldDirection.Right))
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        val job = gestures.swipeJob!!
        gestures.onSwipeHoldEnd()
        assertTrue(job.isCancelled)
        assertNull(gestures.swipeDirection)
        assertEquals(listOf("\u001b[C", "\u001b[C"), sent.take(2))
    }
}
