package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.MainActivity

/**
 * The tunnels screen's kinds of ContentSwitchFunction: the AnyConnect form's save (kind 21) and the
 * auto-proxy-guests switch (kind 22, its change through ReceiverCallback kind 24).
 */
@RunWith(RobolectricTestRunner::class)
class TunnelSettingsKindsTest {
    @Before
    fun rearm() = DesktopPageTest.rearmFrames()

    private fun <T> awaitMain(read: () -> T, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            val value = read()
            if (done(value) || System.currentTimeMillis() > deadline) return value
            Thread.sleep(20)
        }
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun formSaveKeepsOnlyAValidConfigAndClosesEitherWay() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val model = ViewModelProvider(controller.get())[VpnProfileEditor::class.java]
            val open = mutableStateOf(true)
            val save = ContentSwitchFunction(model, open, 21.toByte()) as (Any?, Any?) -> Any?
            val params = TextParams("https://vpn.example", "me", "pw", "", "", "", "", true, "", "DEFAULT")

            save("", params)
            assertEquals("Label is required", model.validationError.value)
            assertEquals(false, open.value)

            open.value = true
            save("office", params)
            val saved = awaitMain({ model.configs.value as List<TunnelConfig> }) { it.isNotEmpty() }.single()
            assertEquals("office" to "ANYCONNECT", saved.label to saved.type)
            assertEquals(false, open.value)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    private fun toggleable(node: SemanticsNode): SemanticsNode? =
        node.takeIf { SemanticsProperties.ToggleableState in it.config }
            ?: node.children.firstNotNullOfOrNull { toggleable(it) }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun autoProxySwitchStoresTheChoiceAndWritesTheGuestsFlag() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            val model = ViewModelProvider(main.get())[VpnProfileEditor::class.java]
            val manager = model.sessionStore
            val row = ContentSwitchFunction(model, ValueHolder5 { manager.autoProxyGuests.value }, 22.toByte())
            val activity = controller.get()
            activity.setContent { (row as (Composer, Int) -> Any?)(currentComposer, 0) }
            var switch: SemanticsNode? = null
            for (i in 0 until 200) {
                if (i % 50 == 0) DesktopPageTest.rearmFrames()
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                switch = toggleable(DesktopPageTest.root(activity))
                if (switch != null) break
            }
            switch!!.config[SemanticsActions.OnClick].action!!.invoke()

            assertEquals(true, manager.autoProxyGuests.value)
            assertEquals(true, manager.prefs!!.getBoolean("auto_proxy_guests", false))
            assertTrue(File(activity.cacheDir, ".haven_tunnel_auto_proxy").exists())
        } finally {
            controller.pause().stop().destroy()
            main.pause().stop().destroy()
        }
    }
}
