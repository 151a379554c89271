package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ExclusiveRunner2Test {

    /** The holder gets what is submitted to the pending signal; a second caller meanwhile gets null. */
    @Test
    fun oneCallerHoldsTheRunnerUntilItsSignalIsAnswered() = runBlocking {
        val runner = ExclusiveRunner2()
        val holder = async(start = CoroutineStart.UNDISPATCHED) { runner.runExclusive() }
        assertTrue(runner.busy.value)
        assertNull(runner.runExclusive())

        runner.job!!.complete("picked.txt")
        assertEquals("picked.txt", holder.await())
        assertFalse(runner.busy.value)
        assertNull(runner.job)
    }
}
