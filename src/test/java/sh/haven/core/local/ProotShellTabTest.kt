package sh.haven.core.local

import androidx.compose.ui.semantics.SemanticsActions
import androidx.room.RoomDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.app.MainActivity
import sh.haven.core.local.proot.RootfsFormat
import sh.haven.core.local.proot.RootfsSource
import unnamed.ConnectionProfile
import unnamed.DesktopPageTest
import unnamed.HavenAppComponent
import unnamed.HavenBaseApplication
import unnamed.ProfileRepository2
import unnamed.save

/**
 * A PRoot local profile pinned to an installed distro (its prootDistroId), tapped on the Connections
 * tab, opens its shell in that distro's rootfs, not in the active one.
 */
@RunWith(RobolectricTestRunner::class)
class ProotShellTabTest {
    @Test
    fun aProfilePinnedToADistroOpensItsShellInThatRootfs() {
        val proot = ProotManagerTest.busyboxProot()
        val app = RuntimeEnvironment.getApplication()
        val pinned = File(app.filesDir, "proot/rootfs/pinned")
        proot.extractTarball(ProotManagerTest.busyboxTarball(true), pinned, RootfsSource("pinned", "", RootfsFormat.TAR_GZ, 0))
        proot.seedRootHome(pinned)
        for ((rootfs, name) in listOf(proot.activeRootfsDir to "active", pinned to "pinned")) {
            File(rootfs, "etc").mkdirs()
            File(rootfs, "etc/which").writeText("$name\n")
        }
        val component = (app as HavenBaseApplication).generatedComponent() as HavenAppComponent
        val profile = ConnectionProfile("Pinned", "localhost", 0, "", "LOCAL")
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
        (component.databaseProvider.get() as RoomDatabase).openHelper.writableDatabase.execSQL(
            "UPDATE connection_profiles SET localShellMode = ?, prootDistroId = ?, localShellCommand = ? WHERE id = ?",
            arrayOf<Any>("PROOT", "pinned", "read w < /etc/which; echo in-\$w", profile.id))
        val sessions = component.localSessionManagerProvider.get() as LocalSessionManager
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.waitForTexts(activity) { "Pinned" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Pinned")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { it.trim().startsWith("in-") } }
            assertTrue(shown.toString(), shown.any { it.trim() == "in-pinned" })
        } finally {
            sessions.sessions.value.keys.forEach { sessions.removeSession(it) }
            controller.pause().stop().destroy()
        }
    }
}
