package unnamed

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.nio.file.Files
import javax.inject.Provider
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.app.HavenApp

/**
 * The Files tab's SFTP pre-warm (MediaSessionTask kind 9) on the factory's view model: a profile
 * connected to the test's sshd gets an SFTP channel on its live session; an unconnected one is
 * only logged and leaves the channel as it was.
 */
@RunWith(RobolectricTestRunner::class)
class SftpPrewarmTest {
    @Test
    fun aConnectedProfilesSftpChannelIsOpenedOnItsLiveSession() = runBlocking {
        val root = Files.createTempDirectory("prewarm")
        Files.createDirectories(root.resolve("docs"))
        Files.write(root.resolve("docs/a.txt"), "aye".toByteArray())
        val server = LoopbackSshd.startSftp(root)
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelBuilderImpl.Component
        @Suppress("UNCHECKED_CAST")
        val vm = (factory.hiltViewModelMap[SftpViewModel::class.java] as Provider<Any>).get() as SftpViewModel
        val live = component.liveClientRegistryProvider.get() as LiveClientRegistry
        assertSame(live, vm.sftpSessions)
        val profile = ConnectionProfile("Box", "127.0.0.1", server.port, "alice", "SSH")
        (component.profileRepository2Provider.get() as ProfileRepository2).save(profile)
        val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
        Thread {
            repeat(1000) { if (prompter.pending.value == null) Thread.sleep(10) }
            prompter.respond(true)
        }.apply { isDaemon = true }.start()
        val prewarm = { profileId: String ->
            MediaSessionTask(vm, profileId, null, 9.toByte())
                .invoke(CoroutineScope(EmptyCoroutineContext), Continuation<Any?>(EmptyCoroutineContext) {})
        }
        try {
            prewarm(profile.id)
            assertNull(vm.sftpSession)

            live.connect(profile.id, ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret"),
                listOf(), IpPreference.AUTO, null))
            prewarm(profile.id)
            val channel = vm.sftpSession
            assertNotNull(channel)
            val names = mutableListOf<String>()
            channel!!.list("/docs") { names += it.filename }
            assertEquals(listOf("a.txt"), names)

            prewarm("no-such-profile")
            assertSame(channel, vm.sftpSession)

            // A remote listing (RemoteListLoader, SFTP mode) over the profile's live session; none without one.
            val listed = RemoteListLoader(vm, RemoteState(profile.id), 1).invoke("/docs") as List<*>
            assertEquals(listOf("a.txt"), listed.map { (it as SftpEntry).name })
            assertEquals(emptyList<Any>(), RemoteListLoader(vm, RemoteState("no-such-profile"), 1).invoke("/docs"))
        } finally {
            vm.sftpSession?.close()
            live.disconnect(profile.id)
            server.stop(true)
            root.toFile().deleteRecursively()
        }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun noteProviders() = LoopbackSshd.noteProviders()

        @AfterClass @JvmStatic
        fun restoreProviders() = LoopbackSshd.restoreProviders()
    }
}
