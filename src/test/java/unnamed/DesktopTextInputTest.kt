package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.sun.jna.NativeLibrary
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.MainActivity
import sh.haven.rdp.RdpClientTest

/**
 * A character typed on the Desktop page (the session screen's key input field) reaches an RDP tab as the
 * first commit's typed-character slot (TextInputCallback kind 0) types it: through the tab's keyboard layout
 * (US here, the test's locale) as the key's scancode pressed and released, inside Shift when the character
 * needs it, and as a Unicode key when no key of the layout types it. The RDP engine is the native stand-in
 * (stubs/native), which logs the keys it takes. A hardware key pressed on the page reaches the tab as its scancode.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DesktopTextInputTest {
    @Test
    fun aCharacterTypedOnThePageReachesTheRdpTabThroughItsLayout() = onRdpTab { activity, stub ->
        val typed = listOf("a", "A", "é").map { text ->
            stub.getFunction("rdp_stub_clear_keys").invokeVoid(arrayOf())
            find(DesktopPageTest.root(activity)) { SemanticsActions.SetText in it.config }!!
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            awaitKeys(stub)
        }
        assertEquals(listOf("s1e+ s1e- ", "s2a+ s1e+ s1e- s2a- ", "ue9+ ue9- "), typed)
    }

    @Test
    fun aHardwareKeyPressedOnThePageReachesTheRdpTab() = onRdpTab { activity, stub ->
        stub.getFunction("rdp_stub_clear_keys").invokeVoid(arrayOf())
        find(DesktopPageTest.root(activity)) { SemanticsActions.RequestFocus in it.config }
            ?.config?.get(SemanticsActions.RequestFocus)?.action?.invoke()
        ShadowLooper.idleMainLooper()
        for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP)) {
            activity.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_ENTER))
        }
        assertEquals("s1c+ s1c- ", awaitKeys(stub))
    }

    /** The Desktop page of MainActivity with a connected RDP tab (the native stand-in), its key input field shown. */
    private fun onRdpTab(body: (MainActivity, NativeLibrary) -> Unit) {
        RdpClientTest.buildStandIn()
        val stub = NativeLibrary.getInstance(File("target/native/librdp_transport.so").absolutePath)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        find(DesktopPageTest.root(activity)) { SemanticsActions.OnClick in it.config && DesktopPageTest.texts(it) == listOf("Desktop") }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val model = ViewModelProvider(activity)[DesktopViewModel::class.java]
        model.connectRdp("127.0.0.1", 3389, "user", "secret", "", false, null, null, true, 32, null, false,
            null, null, false, false, false)
        var field: SemanticsNode? = null
        for (i in 0 until 1000) {
            if (i % 50 == 0) DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val tab = model.tabs.value.singleOrNull()
            if (tab != null && tab.connected.value && tab.frame.value != null && i % 10 == 0) {
                field = find(DesktopPageTest.root(activity)) { SemanticsActions.SetText in it.config }
                if (field != null) break
            }
            Thread.sleep(20)
        }
        try {
            body(activity, stub)
        } finally {
            model.tabs.value.forEach { model.closeTab(it.id) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** The stand-in's key log once keys have come and no more follow for a while (frames run meanwhile). */
    private fun awaitKeys(stub: NativeLibrary): String {
        var log = ""
        for (i in 0 until 250) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            log = stub.getFunction("rdp_stub_key_log").invokeString(arrayOf(), false)
            if (log.isNotEmpty()) {
                Thread.sleep(300)
                return stub.getFunction("rdp_stub_key_log").invokeString(arrayOf(), false)
            }
            Thread.sleep(20)
        }
        return log
    }

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, test) } ?: node.takeIf(test)
}
