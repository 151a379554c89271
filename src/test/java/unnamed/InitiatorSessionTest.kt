package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

// The rnsh initiator's refusal before it links: a destination whose identity was never heard.
class InitiatorSessionTest {
    @Test
    fun unknownDestinationFailsAtOnceAndStaysInitial() {
        val hash = ByteArray(16).also { it[0] = 0x0a; it[15] = -1 }
        val session = InitiatorSession(hash, null)
        val onClosed = object : ValueProducer {
            override fun produce(): Any = Unit
        }

        val error = assertThrows(IllegalStateException::class.java) {
            runBlocking { session.start(100L, 100L, onClosed) }
        }

        assertEquals("No identity for destination 0a" + "00".repeat(14) + "ff", error.message)
        assertEquals(SessionExitState.INITIAL, session.state)
        assertEquals(null, session.link)
    }
}
