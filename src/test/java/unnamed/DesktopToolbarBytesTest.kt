package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The desktop toolbar's bytes (ToolbarKeyLambda): a terminal key's escape sequence and a control
 * character become keysyms, plain text is typed, and with a toolbar modifier latched text goes key by
 * key; the latched modifiers are released after each send.
 */
class DesktopToolbarBytesTest {
    @Test
    fun terminalBytesBecomeDesktopKeys() {
        val sent = mutableListOf<String>()
        val shift = mutableStateOf<Any?>(false) as MutableState<Any?>
        var releases = 0
        val keys = ToolbarKeyLambda(
            ResultCallback3 { sent.add("down %x".format(it)); Unit }, ResultCallback3 { sent.add("up %x".format(it)); Unit },
            ResultCallback3 { Unit }, ResultCallback3 { sent.add("type $it"); Unit },
            object : ValueProducer { override fun invoke(): Any { releases++; return Unit } },
            mutableStateOf<Any?>(false), mutableStateOf<Any?>(false), shift, mutableStateOf<Any?>(false), 0,
        )
        keys.invoke("\u001b[A".toByteArray())
        keys.invoke(byteArrayOf(3))
        keys.invoke("hi".toByteArray())
        shift.value = true
        keys.invoke("x".toByteArray())

        assertEquals(
            listOf("down ff52", "up ff52", "down ffe3", "down 63", "up 63", "up ffe3", "type hi", "down 78", "up 78"),
            sent,
        )
        assertEquals(4, releases)
    }
}
