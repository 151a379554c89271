package unnamed

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity

/**
 * The tunnels screen's view model from MainActivity's view-model factory: a config saved through it
 * is listed, brought up through the app's tunnel manager over the Tailscale stand-in it shows among
 * the running tunnels, and stopped it leaves them; an accepted gateway certificate is pinned in its
 * AnyConnect config; an edited config is stored again under its id; the form's rules.
 */
@RunWith(RobolectricTestRunner::class)
class VpnProfileEditorTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    fun rearmComposeDispatcher() = DesktopPageTest.rearmFrames()

    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun closeActivities() {
        controllers.forEach { it.pause().stop().destroy() }
        // Compose's frame dispatch is shared by the tests: its pending frames run before this test ends.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun editor(): Pair<VpnProfileEditor, HavenAppComponent> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controllers += it }.get()
        val component = (activity.application as HavenApp).generatedComponent() as HavenAppComponent
        return ViewModelProvider(activity)[VpnProfileEditor::class.java] to component
    }

    /** Runs the main looper (the view model's scope) until [done] holds, for up to ten seconds. */
    private fun <T> awaitMain(read: () -> T, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            val value = read()
            if (done(value) || System.currentTimeMillis() > deadline) return value
            Thread.sleep(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun configs(model: VpnProfileEditor) = model.configs.value as List<TunnelConfig>

    @Test
    fun savedTunnelIsListedAndShownRunningWhileItsTunnelIsUp() {
        val (model, component) = editor()
        model.saveCertificate("home", "TAILSCALE", "tskey-auth-test".toByteArray())
        val saved = awaitMain({ configs(model) }) { it.isNotEmpty() }.single()
        assertEquals("home" to "TAILSCALE", saved.label to saved.type)

        val tunnels = component.callDispatcherProvider.get() as CallDispatcher
        runBlocking { tunnels.open(saved.id, "test") }
        assertEquals(setOf(saved.id), awaitMain({ model.entries.value }) { it == setOf(saved.id) })

        runBlocking { tunnels.stop(saved.id) }
        assertEquals(emptySet<String>(), awaitMain({ model.entries.value }) { it == emptySet<String>() })
    }

    @Test
    fun acceptedCertificateIsPinnedInTheAnyConnectConfig() {
        val (model, component) = editor()
        val params = TextParams("https://vpn.example/group", " me ", "pw", "", "", "", "", true, "", "DEFAULT")
        val blob = model.buildConfig("office", params, null)!!
        model.saveCertificate("office", "ANYCONNECT", blob.toJsonBytes())
        val saved = awaitMain({ configs(model) }) { it.isNotEmpty() }.single()

        val hex = "ab".repeat(32)
        model.acceptCertificate(saved.id, CertificateDetails(hex), ByteArray(0))
        val store = component.tunnelConfigStoreProvider.get() as TunnelConfigStore
        val pinned = awaitMain({ runBlocking { store.loadCachedConfig(saved.id) }!! }) {
            AnyConnectConfigBlob.fromJsonBytes(it.configText)!!.serverCert.isNotEmpty()
        }
        val stored = AnyConnectConfigBlob.fromJsonBytes(pinned.configText)!!
        assertEquals(listOf("vpn.example", "me", "sha256:$hex"), listOf(stored.server, stored.username, stored.serverCert))
    }

    /** An edit form's save (saveCertificateForServer) finds the config by its id and stores it again. */
    @Test
    fun anEditedTunnelIsStoredAgainUnderItsIdKeepingItsType() {
        val (model, component) = editor()
        model.saveCertificate("lab", "NETBIRD", """{"setupKey":"k1"}""".toByteArray())
        val saved = awaitMain({ configs(model) }) { it.isNotEmpty() }.single()

        model.saveCertificateForServer(saved.id, "lab 2", """{"setupKey":"k2"}""".toByteArray())
        val store = component.tunnelConfigStoreProvider.get() as TunnelConfigStore
        val edited = awaitMain({ runBlocking { store.loadCachedConfig(saved.id) }!! }) { it.label == "lab 2" }
        assertEquals(listOf("lab 2", "NETBIRD", """{"setupKey":"k2"}"""), listOf(edited.label, edited.type, String(edited.configText)))
    }

    @Test
    fun formRejectsPlainHttpAndAnUnderlayThroughItself() {
        val (model, _) = editor()
        val http = TextParams("http://vpn.example", "me", "pw", "", "", "", "", true, "", "DEFAULT")
        assertNull(model.buildConfig("office", http, null))
        assertEquals("Server must use https:// (AnyConnect gateways never use plain http)", model.validationError.value)

        val self = TextParams("https://vpn.example", "me", "pw", "", "", "", "", true, "t-1", "DEFAULT")
        assertNull(model.buildConfig("office", self, "t-1"))
        assertEquals("A tunnel cannot route its underlay through itself", model.validationError.value)
    }

    /**
     * The first commit's tunnel list (SettingsScreenContent3 variant 2, put alone in MainActivity's window): a row's Connect brings its tunnel up, Disconnect takes it down, and the guest
     * auto-proxy switch stores its setting.
     */
    @Test
    fun theTunnelListConnectsAndDisconnectsARowAndStoresTheAutoProxySwitch() {
        val (model, _) = editor()
        model.saveCertificate("home", "TAILSCALE", "tskey-auth-test".toByteArray())
        val saved = awaitMain({ configs(model) }) { it.isNotEmpty() }.single()
        val activity = controllers.last().get()
        activity.setContent {
            val dialogs = remember { List(3) { mutableStateOf<TunnelConfig?>(null) } }
            SettingsScreenContent3(
                model, model.ruleEvents.collectAsState(), model.configs.collectAsState(), model.entries.collectAsState(),
                model.selection.collectAsState(), model.ruleProgress.collectAsState(), model.activeRules.collectAsState(),
                dialogs[0], dialogs[1], dialogs[2],
            ).invoke(PaddingValues(0.dp), currentComposer, 0)
        }
        DesktopPageTest.waitForTexts(activity) { "home" in it && "Connect" in it }
        DesktopPageTest.clickable(DesktopPageTest.root(activity), "Connect")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(setOf(saved.id), awaitMain({ model.entries.value }) { it == setOf(saved.id) })
        DesktopPageTest.waitForTexts(activity) { "Disconnect" in it }
        DesktopPageTest.clickable(DesktopPageTest.root(activity), "Disconnect")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(emptySet<String>(), awaitMain({ model.entries.value }) { it == emptySet<String>() })

        val switch = DesktopPageTest.root(activity).let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                .first { SemanticsProperties.ToggleableState in it.config }
        }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(true, awaitMain({ model.sessionStore.prefs!!.getBoolean("auto_proxy_guests", false) }) { it })
    }
}
