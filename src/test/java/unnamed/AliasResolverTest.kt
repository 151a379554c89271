package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity

/**
 * The rclone sessions from the app's graph (Debian's `rclone rcd` on 127.0.0.1), reached as a user reaches
 * them: a tapped rclone profile's row connects its remote and the Files page lists it; a profile whose
 * remote rclone doesn't know fails with the message, unconnected.
 */
@RunWith(RobolectricTestRunner::class)
class AliasResolverTest {

    @Test
    fun aTappedRcloneProfileListsItsRemoteOnTheFilesPageAndAnUnknownRemoteFails() {
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val component = app.generatedComponent() as HavenAppComponent
        val resolver = component.aliasResolverProvider.get() as AliasResolver
        val dir = Files.createTempDirectory("rclone-alias").toFile()
        File(dir, "a.txt").writeText("a")
        resolver.source.configFile.parentFile!!.mkdirs()
        resolver.source.configFile.writeText("[cloud]\ntype = alias\nremote = $dir\n")
        val cloud = ConnectionProfile("Cloud", "", 0, "", "RCLONE")
        val gone = ConnectionProfile("Gone", "", 0, "", "RCLONE")
        ConnectionProfile::class.java.getField("rcloneRemoteName").apply { isAccessible = true }.set(cloud, "cloud")
        ConnectionProfile::class.java.getField("rcloneRemoteName").apply { isAccessible = true }.set(gone, "missing")
        val repository = component.profileRepository2Provider.get() as ProfileRepository2
        runBlocking { repository.encryptAndSave(cloud); repository.encryptAndSave(gone) }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            val screens = ViewModelProvider(activity)[ConnectionsViewModel2::class.java]
            val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
            DesktopPageTest.waitForTexts(activity) { "Cloud" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Cloud")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val listed = DesktopPageTest.waitForTexts(activity) { "a.txt" in it }
            assertTrue(listed.toString(), "a.txt" in listed)
            assertEquals(ScreenRoute.Files, screens.selectedScreen.value)
            assertTrue(resolver.hasAlias(cloud.id))

            screens.selectScreen(ScreenRoute.Connections)
            DesktopPageTest.waitForTexts(activity) { "Gone" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Gone")!!.config[SemanticsActions.OnClick].action!!.invoke()
            for (i in 0 until 500) {
                if (model.connectionStates.value[gone.id] != null) break
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
            assertEquals(ConnectionState.FAILED, model.connectionStates.value[gone.id])
            assertEquals("rclone remote 'missing' is not configured", model.errorMessage.value)
            assertFalse(resolver.hasAlias(gone.id))
        } finally {
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            resolver.source.shutdown()
            dir.deleteRecursively()
        }
    }
}
