package unnamed

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import androidx.compose.ui.semantics.SemanticsActions
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * The Settings page's security and about sections from MainActivity: the app lock switched on makes
 * a new window ask to unlock (a failed unlock keeps it locked, a passed one opens the window); Check
 * for updates against a release feed on 127.0.0.1 calls the app's own version (the Version row's) up to date and offers a newer one.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsMoreSectionsTest {
    private val store = ((RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent)
        .appSettingsStoreProvider.get() as AppSettingsStore

    @Test
    fun theAppLockSwitchedOnLocksANewWindowUntilItIsUnlocked() {
        val app = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        try {
            settingsTab { activity ->
                clickable(root(activity), "App lock")!!.config[SemanticsActions.OnClick].action!!.invoke()
                waitForTexts(activity) { runBlocking { store.appLockEnabled.first() } }
            }
            assertTrue(runBlocking { store.appLockEnabled.first() })

            window { activity ->
                waitForTexts(activity) { prompted() }
                assertTrue("Locked" in waitForTexts(activity) { "Locked" in it })
                ShadowBiometricPrompt.failCurrentSessionOnce()
                ShadowLooper.idleMainLooper()
                val failed = DesktopPageTest.texts(root(activity))
                assertTrue("still locked: $failed", "Locked" in failed && "Settings" !in failed)
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
                val opened = waitForTexts(activity) { "Settings" in it }
                assertTrue("opened: $opened", "Settings" in opened && "Locked" !in opened)
            }
        } finally {
            runBlocking { store.setAppLockEnabled(false) }
        }
    }

    @Test
    fun checkForUpdatesShowsANewerVersionAndTheSameVersionAsCurrent() {
        var tag = "v5.94.92"
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/latest") { ex ->
            val body = """{"tag_name":"$tag","html_url":"http://127.0.0.1/rel","body":"notes","assets":[]}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("haven.updateFeed", "http://127.0.0.1:${server.address.port}/latest")
        try {
            settingsTab { activity ->
                clickable(root(activity), "Check for updates now")!!.config[SemanticsActions.OnClick].action!!.invoke()
                val current = waitForTexts(activity) { "Up to date (5.94.92)" in it }
                assertTrue("$current", "Up to date (5.94.92)" in current && "v5.94.92" in current)
                tag = "v5.95.0"
                clickable(root(activity), "Check for updates now")!!.config[SemanticsActions.OnClick].action!!.invoke()
                val newer = waitForTexts(activity) { "Version 5.95.0 available" in it }
                assertTrue("$newer", "Version 5.95.0 available" in newer && "An update is available" in newer)
            }
        } finally {
            System.clearProperty("haven.updateFeed")
            server.stop(0)
        }
    }

    private fun prompted(): Boolean = runCatching { ShadowBiometricPrompt.getCurrentPrompt() != null }.getOrDefault(false)

    /** A new main window, handed to [body], then closed. */
    private fun window(body: (Activity) -> Unit) {
        val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            body(controller.get())
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** A new main window turned to its Settings tab, handed to [body]. */
    private fun settingsTab(body: (Activity) -> Unit) = window { activity ->
        clickable(root(activity), "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { "Screen security" in it }
        body(activity)
    }
}
