package unnamed

import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import java.io.ByteArrayOutputStream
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity

/**
 * The rclone sessions from the app's graph (Debian's `rclone rcd` on 127.0.0.1), reached as a user reaches
 * them: a tapped rclone profile's row connects its remote and the Files page lists it; a profile whose
 * remote rclone doesn't know fails with the message, unconnected; a .csv and a .txt file long-pressed on the
 * Files page download into Downloads with their bytes and their bare types.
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

    @Test
    fun aCsvAndATextFileDownloadFromAnRcloneRemoteIntoDownloads() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val resolver = component.aliasResolverProvider.get() as AliasResolver
        val dir = Files.createTempDirectory("rclone-download").toFile()
        val files = mapOf("kestrel.csv" to "bird,wingspan\nkestrel,76\n", "harbor-notes.txt" to "tide at six\n")
        files.forEach { (name, text) -> File(dir, name).writeText(text) }
        resolver.source.configFile.parentFile!!.mkdirs()
        resolver.source.configFile.writeText("[cloud]\ntype = alias\nremote = $dir\n")
        val cloud = ConnectionProfile("Cloud", "", 0, "", "RCLONE")
        ConnectionProfile::class.java.getField("rcloneRemoteName").apply { isAccessible = true }.set(cloud, "cloud")
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(cloud) }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "Cloud" in it }
            DesktopPageTest.clickable(DesktopPageTest.root(activity), "Cloud")!!.config[SemanticsActions.OnClick].action!!.invoke()
            DesktopPageTest.waitForTexts(activity) { "kestrel.csv" in it && "harbor-notes.txt" in it }
            files.keys.forEachIndexed { i, name ->
                val saved = ByteArrayOutputStream()
                shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/${i + 1}"), saved)
                DesktopPageTest.clickable(DesktopPageTest.root(activity), name)!!.config[SemanticsActions.OnLongClick].action!!.invoke()
                DesktopPageTest.waitForTexts(activity) { DesktopPageTest.clickable(DesktopPageTest.root(activity), "Download") != null }
                DesktopPageTest.clickable(DesktopPageTest.root(activity), "Download")!!.config[SemanticsActions.OnClick].action!!.invoke()
                val shown = DesktopPageTest.waitForTexts(activity) { "Downloaded $name" in it }
                assertTrue(shown.toString(), "Downloaded $name" in shown)
                assertEquals(files[name], saved.toString(Charsets.UTF_8.name()))
            }
            // Downloads is given each file's bare type, without rclone's "; charset=" parameter.
            assertEquals(listOf("text/csv", "text/plain"), shadowOf(activity.contentResolver).insertStatements
                .filter { it.uri == MediaStore.Downloads.EXTERNAL_CONTENT_URI }.map { it.contentValues.getAsString("mime_type") })
        } finally {
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            resolver.source.shutdown()
            dir.deleteRecursively()
        }
    }
}
