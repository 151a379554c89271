package unnamed

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.app.HavenApp

/** The rclone sessions from the app's graph: a connected profile resolves to its remote (Debian's `rclone rcd` on 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class AliasResolverTest {

    @Test
    fun connectedProfileResolvesToItsRemoteAndAnUnknownRemoteIsRefused() {
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val resolver = (app.generatedComponent() as HavenAppComponent).aliasResolverProvider.get() as AliasResolver
        val dir = Files.createTempDirectory("rclone-alias").toFile()
        File(dir, "a.txt").writeText("a")
        resolver.source.configFile.parentFile!!.mkdirs()
        resolver.source.configFile.writeText("[cloud]\ntype = alias\nremote = $dir\n")
        try {
            runBlocking { resolver.connect("p-1", "cloud") }
            assertTrue(resolver.hasAlias("p-1"))
            val remote = resolver.resolveAlias("p-1")!!
            assertEquals(listOf("a.txt"), runBlocking { RcloneStorage(resolver.source, remote, app).list("") }.map { it.name })

            assertTrue(runCatching { runBlocking { resolver.connect("p-2", "missing") } }.isFailure)
            assertFalse(resolver.hasAlias("p-2"))
        } finally {
            resolver.source.shutdown()
            dir.deleteRecursively()
        }
    }
}
