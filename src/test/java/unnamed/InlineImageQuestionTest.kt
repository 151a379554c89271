package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.talrelix.terminal.InlineImageProtocolType
import org.talrelix.terminal.InlineImageRequest

/**
 * AppBackgroundJob kind 25, the tab's inline-image question: the request waits in the tab's gate (the
 * queue the terminal pane shows as its dialog) until answered; "always" lets later images through
 * without asking; a newer question declines the one still waiting.
 */
class InlineImageQuestionTest {
    private fun ask(gate: InlineImageGate, request: InlineImageRequest): suspend () -> Any? =
        { AppBackgroundJob(null, gate, 25.toByte()).invoke(request) }

    @Test
    fun anAnswerGivenWithAlwaysLetsTheTabsLaterImagesThroughUnasked() = runBlocking {
        val gate = InlineImageGate()
        val request = InlineImageRequest(InlineImageProtocolType.KITTY)
        val answer = async { ask(gate, request)() }
        val queued = gate.request.filterNotNull().first()
        assertTrue(queued.request === request)
        queued.callback(true, true)
        assertEquals(true, answer.await())
        assertTrue(gate.allowAll.value)

        gate.request.value = null
        assertEquals(true, ask(gate, InlineImageRequest(InlineImageProtocolType.ITERM2))())
        assertNull(gate.request.value)
    }

    @Test
    fun aNewerQuestionDeclinesTheOneStillWaiting() = runBlocking {
        val gate = InlineImageGate()
        val first = async(start = CoroutineStart.UNDISPATCHED) { ask(gate, InlineImageRequest(InlineImageProtocolType.KITTY))() }
        val second = async(start = CoroutineStart.UNDISPATCHED) { ask(gate, InlineImageRequest(InlineImageProtocolType.ITERM2))() }
        assertEquals(false, first.await())
        val queued = gate.request.value!!
        assertEquals(InlineImageProtocolType.ITERM2, queued.request.protocol)
        queued.callback(true, false)
        assertEquals(true, second.await())
        assertFalse(gate.allowAll.value)
    }
}
