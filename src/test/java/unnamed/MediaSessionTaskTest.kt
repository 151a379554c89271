package unnamed

import java.io.File
import java.nio.file.Files
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.app.HavenApp

/** The Files tab's rclone open (MediaSessionTask kind 5) over the app's rclone sessions and Debian's `rclone rcd`. */
@RunWith(RobolectricTestRunner::class)
class MediaSessionTaskTest {
    private fun run(vm: SftpViewModel, profileId: String, kind: Int) {
        MediaSessionTask(vm, profileId, null, kind.toByte())
            .invoke(CoroutineScope(EmptyCoroutineContext), Continuation<Any?>(EmptyCoroutineContext) {})
    }

    @Test
    fun openingAConnectedProfileSetsItsRemoteAndCapabilities() {
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val resolver = (app.generatedComponent() as HavenAppComponent).aliasResolverProvider.get() as AliasResolver
        val dir = Files.createTempDirectory("rclone-open").toFile()
        resolver.source.configFile.parentFile!!.mkdirs()
        resolver.source.configFile.writeText("[cloud]\ntype = alias\nremote = $dir\n")
        val vm = SftpViewModel(app) { null }
        vm.rcloneSessions = resolver
        vm.rclone = resolver.source
        try {
            runBlocking { resolver.connect("p-1", "cloud") }

            run(vm, "p-1", 5)
            assertEquals("cloud", vm.rcloneRemote)
            assertEquals(resolver.source.fetchCapabilities("cloud"), vm.capabilities.value)
            assertTrue(vm.capabilities.value.move)

            // A remote listing (RemoteListLoader, rclone mode) of the open remote.
            File(dir, "docs").mkdirs()
            File(dir, "docs/c.txt").writeText("c")
            val listed = runBlocking { RemoteListLoader(vm, RemoteState("p-1", vm.rcloneRemote), 0).invoke("/docs") } as List<*>
            assertEquals(listOf("c.txt"), listed.map { (it as FileEntry2).name })

            try {
                run(vm, "p-2", 5)
                fail("an unconnected profile opened")
            } catch (e: IllegalStateException) {
                assertEquals("Rclone session not connected", e.message)
            }
        } finally {
            resolver.source.shutdown()
            dir.deleteRecursively()
        }
    }
}
