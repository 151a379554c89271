package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.util.Collections

/**
 * The shared VM's lock ([SharedVmLockCoroutine] over [SharedVmManager]): one run holds it while it
 * works, a second one says it waits and starts only when the first is done; a failed run gives it back.
 */
class SharedVmLockCoroutineTest {
    private class Outcome(val name: String) : VmResult

    @Test
    fun secondRunWaitsForTheFirst() = runBlocking {
        val started = Collections.synchronizedList(ArrayList<String>())
        val firstRunning = CompletableDeferred<Unit>()
        val releaseFirst = CompletableDeferred<Unit>()
        val manager = SharedVmManager { primary, secondary, enabled, progress ->
            started.add("$primary/$secondary/$enabled")
            progress("running $primary")
            if (primary == "first") {
                firstRunning.complete(Unit)
                releaseFirst.await()
            }
            Outcome(primary)
        }
        val firstLines = Collections.synchronizedList(ArrayList<String>())
        val secondLines = Collections.synchronizedList(ArrayList<String>())
        withTimeout(10_000) {
            val first = async(Dispatchers.Default) { manager.runLocked("first", "a", true) { firstLines.add(it) } }
            firstRunning.await()
            val second = async(Dispatchers.Default) { manager.runLocked("second", "b", false) { secondLines.add(it) } }
            while (secondLines.isEmpty()) delay(10)
            assertEquals(listOf("Waiting for the shared VM\u2026"), secondLines.toList())
            // Held by the first run: the second has not started its work.
            assertTrue(manager.mutex.isLocked)
            delay(200)
            assertEquals(listOf("first/a/true"), started.toList())
            releaseFirst.complete(Unit)
            assertEquals("first", (first.await() as Outcome).name)
            assertEquals("second", (second.await() as Outcome).name)
        }
        assertEquals(listOf("first/a/true", "second/b/false"), started.toList())
        assertEquals(listOf("Waiting for the shared VM\u2026", "running first"), firstLines.toList())
        assertEquals(listOf("Waiting for the shared VM\u2026", "running second"), secondLines.toList())
        assertFalse(manager.mutex.isLocked)
    }

    @Test
    fun failedRunGivesTheLockBack() = runBlocking {
        val failure = IllegalStateException("VM did not boot")
        val manager = SharedVmManager { primary, _, _, _ ->
            delay(20)
            if (primary == "broken") throw failure
            Outcome(primary)
        }
        try {
            manager.runLocked("broken", "x", true) {}
            fail("the run's failure should reach the caller")
        } catch (e: IllegalStateException) {
            assertSame(failure.message, e.message)
        }
        assertFalse(manager.mutex.isLocked)
        assertEquals("next", (withTimeout(5_000) { manager.runLocked("next", "y", true) {} } as Outcome).name)
    }
}
