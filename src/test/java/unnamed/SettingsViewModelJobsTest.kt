package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity

/**
 * The settings view model's own jobs, on the view model MainActivity's factory makes: the note on
 * hardware-backed keys that an export leaves out, and bringing a picked file in.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelJobsTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    fun rearmComposeDispatcher() = DesktopPageTest.rearmFrames()


    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val vm = ViewModelProvider(activity)[SettingsViewModel::class.java]

    @After
    fun letRecompositionRun() {
        Thread.sleep(100)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    @Test
    fun theExportNoteCountsTheKeysThatCannotLeaveTheDevice() {
        val component = (activity.application as HavenApp).generatedComponent() as HavenAppComponent
        val keys = component.sshKeyRepositoryProvider.get() as SshKeyRepository
        runBlocking {
            assertEquals("", vm.describeHardwareKeys())
            keys.dao.upsert(key("plain", null))
            keys.dao.upsert(key("hw1", "alias-1"))
            assertEquals(" (1 hardware-backed key not included \u2014 it cannot leave the device)", vm.describeHardwareKeys())
            keys.dao.upsert(key("hw2", "alias-2"))
            assertEquals(" (2 hardware-backed keys not included \u2014 they cannot leave the device)", vm.describeHardwareKeys())
        }
    }

    @Test
    fun aPickedFileIsBroughtInAndAnUnreadableOneGivesNull() {
        val picked = File(activity.cacheDir, "picked.txt").apply { writeText("hello") }
        val path = runBlocking { vm.readFromUri(Uri.fromFile(picked)) }
        assertEquals("hello", File(path!!).readText())
        assertEquals(File(activity.filesDir, "imports/picked.txt").path, path)

        assertNull(runBlocking { vm.readFromUri(Uri.fromFile(File(activity.cacheDir, "missing.txt"))) })
    }

    private fun key(id: String, hardwareAlias: String?) =
        SshKey(id, "key $id", "ssh-ed25519", byteArrayOf(1), "ssh-ed25519 AAAA", "SHA256:$id", 100L,
            false, false, null, null, null, true, null, hardwareAlias)
}
