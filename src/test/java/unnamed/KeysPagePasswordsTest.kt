package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * The Keys page's passwords section: a saved profile that stores a password is listed under
 * "Passwords" (the vault's profile credentials, KeyManagerViewModel.passwords).
 */
@RunWith(RobolectricTestRunner::class)
class KeysPagePasswordsTest {
    @Test
    fun aProfileWithAPasswordIsListed() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val profile = ConnectionProfile("p-pw", "Box", "127.0.0.1", 22, "alice", "secret", null,
            null, false, null, null, null, null, 0, null, null, null, null, false, null, null, false, false, 0,
            null, null, null, null, null, false, null, null, null, null, null, false, null, 0, null, null, null, null,
            null, null, null, null, 0, 0, false, null, null, null, null, null, null, false, null, false, null, false,
            null, null, null, null, null, null, null, false, null, false, null, 0, null,
            1.inv() and 0x8.inv() and 0x20.inv() and 0x10000000.inv() and 0x20000000.inv(), -1, -1, -1)
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(profile) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { "Passwords (1)" in it && "Box" in it }
            assertTrue(shown.toString(), "Passwords (1)" in shown && "Box" in shown && "SSH" in shown)
            // A tap on the section's header collapses it: the header stays, its rows go; a second
            // tap brings them back.
            clickable(root(activity), "Passwords (1)")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val collapsed = waitForTexts(activity) { "Box" !in it }
            assertTrue(collapsed.toString(), "Passwords (1)" in collapsed && "Box" !in collapsed)
            clickable(root(activity), "Passwords (1)")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertTrue("Box" in waitForTexts(activity) { "Box" in it })
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }
}
