package unnamed

import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The desktop key handler (KeyEventHandler4): a typed key is pressed and released once, a dead key composes
 * with the next key (or is typed before it when they do not compose), and nothing is sent while it is disabled.
 */
@RunWith(RobolectricTestRunner::class)
class DesktopKeyHandlerTest {
    private val downs = mutableListOf<Any?>()
    private val ups = mutableListOf<Any?>()
    private val disabled = mutableStateOf<Any?>(false)
    private val shiftLatch = mutableStateOf<Any?>(false)
    private val handler = KeyEventHandler4(RegistryHolder(),
        object : ResultCallback3 { override fun invoke(obj: Any?): Any? = downs.add(obj) },
        object : ResultCallback3 { override fun invoke(obj: Any?): Any? = ups.add(obj) },
        object : ValueProducer { override fun invoke(): Any = Unit },
        disabled, mutableStateOf<Any?>(false), shiftLatch, mutableStateOf<Any?>(false), mutableStateOf<Any?>(false))

    private fun key(code: Int) {
        handler.invoke(androidx.compose.ui.input.key.KeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)))
        handler.invoke(androidx.compose.ui.input.key.KeyEvent(KeyEvent(KeyEvent.ACTION_UP, code)))
    }

    private fun deadAcute() {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            val event = object : KeyEvent(action, KEYCODE_APOSTROPHE) {
                override fun getUnicodeChar(metaState: Int) = KeyCharacterMap.COMBINING_ACCENT or 0x301
            }
            handler.invoke(androidx.compose.ui.input.key.KeyEvent(event))
        }
    }

    @Test
    fun keysAreTypedOnceAndDeadKeysCompose() {
        key(KeyEvent.KEYCODE_A)
        assertEquals(listOf(0x61), downs)
        assertEquals(listOf(0x61), ups)

        downs.clear(); ups.clear()
        deadAcute()
        assertEquals(emptyList<Any?>(), downs + ups)
        key(KeyEvent.KEYCODE_E)
        assertEquals(listOf(0xe9), downs)
        assertEquals(listOf(0xe9), ups)

        downs.clear(); ups.clear()
        deadAcute()
        key(KeyEvent.KEYCODE_X)
        assertEquals(listOf(0xb4, 0x78), downs)
        assertEquals(listOf(0xb4, 0x78), ups)

        downs.clear(); ups.clear()
        disabled.value = true
        assertEquals(false, handler.invoke(androidx.compose.ui.input.key.KeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))))
        assertEquals(emptyList<Any?>(), downs)
    }

    @Test
    fun shiftLatchTypesTheShiftedCharacter() {
        shiftLatch.value = true
        key(KeyEvent.KEYCODE_A)
        assertEquals(listOf(0x41), downs)
    }
}
