package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import java.nio.file.Files
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sh.haven.app.HavenApp

/**
 * The rclone config import's view model from the view-model factory, over the app's rclone client
 * (the rcbridge stand-in handing calls to Debian's `rclone rcd`) and its profiles.
 */
@RunWith(RobolectricTestRunner::class)
class RcloneConfigViewModelTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
    private val client = component.fileSystemFactoryProvider.get() as FileSystemFactory
    private lateinit var dir: File
    private lateinit var model: RcloneConfigViewModel

    @Before
    fun setUp() {
        dir = Files.createTempDirectory("rclone-import").toFile()
        client.initialize()
        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelBuilderImpl.Component
        @Suppress("UNCHECKED_CAST")
        model = (factory.hiltViewModelMap[RcloneConfigViewModel::class.java] as Provider<Any>).get() as RcloneConfigViewModel
    }

    @After
    fun tearDown() {
        client.shutdown()
        dir.deleteRecursively()
    }

    @Test
    fun importedRemoteIsListedAndGetsAProfile() {
        File(dir, "notes.txt").writeText("imported")
        model.accept("# exported\n[docs]\ntype = alias\nremote = ${dir.path}\n\n[untyped]\nuser = someone\n")
        assertEquals(listOf("docs", "untyped"), model.remotes.value.map { it.name })

        model.importRemotes(null)
        val done = awaitDone()
        assertEquals(listOf("docs"), done.created)
        assertEquals(listOf("untyped"), done.skipped)
        assertTrue(done.failed.isEmpty())
        assertEquals(listOf("docs"), client.listRemotes())
        assertEquals(listOf("notes.txt"), client.list("docs", "").map { it.name })
        val profile = runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).loadAllProfiles() }
            .single { it.rcloneRemoteName == "docs" }
        assertEquals("RCLONE", profile.connectionType)
        assertEquals("alias", profile.rcloneProvider)
    }

    @Test
    fun failedReplacementPutsTheOldRemoteBack() {
        client.createRemote("docs", "alias", mapOf("remote" to dir.path), false, true)
        model.accept("[docs]\ntype = nosuchbackend\n")

        model.importRemotes(setOf("docs"))
        val done = awaitDone()
        assertTrue(done.created.isEmpty())
        assertTrue((done.failed["docs"] as String).contains("nosuchbackend"))
        assertEquals(mapOf("type" to "alias", "remote" to dir.path), client.getRemoteConfig("docs"))
    }

    @Test
    fun encryptedConfigIsRefused() {
        model.accept("RCLONE_ENCRYPT_V0:\nc2VjcmV0\n")
        assertTrue(model.remotes.value.isEmpty())
        assertTrue((model.status.value as ErrorState).message.contains("encrypted"))
    }

    /** Runs the main looper (the view model's scope) until the import is done, at most 20 s. */
    private fun awaitDone(): DoneResult {
        val deadline = System.currentTimeMillis() + 20_000
        while (model.status.value !is DoneResult && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model.status.value as DoneResult
    }
}
