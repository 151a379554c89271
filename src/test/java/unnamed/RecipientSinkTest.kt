package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The desktop setup draft's field setters (RecipientSink): the port field keeps only digits, at most
 * four, and each setter changes its own field of the draft and keeps the others.
 */
class RecipientSinkTest {
    private val draft = DesktopSetupDraft("secret", "/bin/bash", "5901", linkedSetOf<Any>("x"))

    private fun edit(mode: Byte, text: String): DesktopSetupDraft {
        var out: DesktopSetupDraft? = null
        RecipientSink({ d: Any? -> out = d as DesktopSetupDraft }, draft, mode).invoke(text)
        return out!!
    }

    @Test
    fun portKeepsFourDigitsAndOtherFieldsStay() {
        val port = edit(2, "a1b-2c3 45")
        assertEquals("1234", port.portText)
        assertEquals("secret", port.password)
        assertEquals("/bin/bash", port.shellCmd)
        assertEquals(draft.addons, port.addons)
        val password = edit(1, "other")
        assertEquals("other", password.password)
        assertEquals("5901", password.portText)
        assertEquals("/bin/zsh", edit(0, "/bin/zsh").shellCmd)
    }
}
