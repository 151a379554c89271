package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The connection form's proxy section (ProxySettingsContent2) composed through its own entry: the
 * route field shows the chosen proxy type, the host/port/credential rows and the route row follow
 * it, with the SOCKS4 and .onion notes; its menu (ConnectionSettingsContent variant 0, composed
 * alone: an opened drop-down popup does not finish under Robolectric) sets the route and closes.
 */
@RunWith(RobolectricTestRunner::class)
class ProxySettingsContentTest {
    private fun state(value: Any?): MutableState<Any?> = mutableStateOf(value)

    @Before
    fun rearm() {
        DesktopPageTest.rearmFrames()
    }

    private fun section(type: String, host: String, user: String): List<String> {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            val content = ProxySettingsContent2(
                emptyList<TunnelConfig>(), "SSH", state(""), state(0L), state(""), state(""), state(host), state(false),
                state(null), state(false), state(type), state("proxy.example"), state(null), ResultCallback3 { it },
                state("1080"), state(user), state(""),
            )
            controller.get().setContent { content.invoke(currentComposer, 0) }
            return waitFor(controller.get()) { "proxy.example" in it }
        } finally {
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun socks5SectionShowsItsFieldsRouteAndOnionNote() {
        val shown = section("SOCKS5", "hidden.onion", "")
        assertTrue("$shown", listOf("Proxy host", "proxy.example", "Port", "1080", "Username", "Password").all { it in shown })
        assertEquals("$shown", 2, shown.count { it == "SOCKS5" }) // the route field and the route row
        assertTrue("$shown", shown.any { it.startsWith("Tor .onion address detected") })
    }

    @Test
    fun socks4SectionHasNoPasswordAndWarnsOfOnionAndUserId() {
        val shown = section("SOCKS4", "hidden.onion", "alice")
        assertFalse("$shown", "Password" in shown)
        assertTrue("$shown", "SOCKS4 sends the username as its user ID; it has no password" in shown)
        assertTrue("$shown", shown.any { it.startsWith(".onion addresses require a SOCKS5 proxy") })
    }

    @Test
    fun menuItemsSetTheRouteAndCloseTheMenu() {
        val type = state("HTTP"); val host = state("proxy.example"); val tunnel = state(null)
        val cloudflare = state(true); val fifth = state("x"); val expanded = state(true); val port = state("8080")
        var navigated: Any? = null
        val home = TunnelConfig("home", "WIREGUARD", ByteArray(0))
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        try {
            val menu = ConnectionSettingsContent(type, host, tunnel, cloudflare, fifth, "SSH", listOf(home),
                ResultCallback3 { navigated = it; it }, expanded, "Cloudflare Access", port)
            controller.get().setContent { Column { menu.invoke(null, currentComposer, 0) } }
            waitFor(controller.get()) { "Add OpenVPN tunnel" in it }
            click(controller.get(), "SOCKS4")
            assertEquals(listOf("SOCKS4", null, false, null, false, "1080"),
                listOf(type.value, tunnel.value, cloudflare.value, fifth.value, expanded.value, port.value))
            click(controller.get(), "Via tunnel home")
            assertEquals(listOf(null, "", home.id), listOf(type.value, host.value, tunnel.value))
            click(controller.get(), "Cloudflare Access")
            assertEquals(listOf(true, null, ""), listOf(cloudflare.value, tunnel.value, host.value))
            click(controller.get(), "Add WireGuard tunnel")
            assertEquals(VpnProtocol.WIREGUARD, navigated)
            click(controller.get(), "None")
            assertEquals(listOf(null, null, false), listOf(type.value, tunnel.value, cloudflare.value))
            assertNull(fifth.value)
        } finally {
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper()
        }
    }

    private fun click(activity: ComponentActivity, text: String) {
        DesktopPageTest.clickable(DesktopPageTest.root(activity), text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun waitFor(activity: ComponentActivity, done: (List<String>) -> Boolean): List<String> {
        var shown = emptyList<String>()
        for (i in 0 until 1000) {
            if (i % 50 == 0) DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS)
            shown = texts(DesktopPageTest.root(activity))
            if (done(shown)) break
            Thread.sleep(10)
        }
        return shown
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.map { it.text } ?: emptyList()) +
            (node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.let { listOf(it.text) } ?: emptyList()) +
            node.children.flatMap { texts(it) }
}
