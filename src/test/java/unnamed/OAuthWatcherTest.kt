package unnamed

import java.io.File
import java.nio.file.Files
import java.util.concurrent.CompletableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.app.HavenApp

/** The OAuth watcher over the app's rclone sessions (Debian's `rclone rcd` on 127.0.0.1). */
@RunWith(RobolectricTestRunner::class)
class OAuthWatcherTest {

    @Test
    fun completedOAuthSavesTheTokenAndConnectsAFailedOneTellsWhy() {
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val resolver = (app.generatedComponent() as HavenAppComponent).aliasResolverProvider.get() as AliasResolver
        val dir = Files.createTempDirectory("rclone-oauth").toFile()
        resolver.source.configFile.parentFile!!.mkdirs()
        resolver.source.configFile.writeText("[cloud]\ntype = alias\nremote = $dir\n")
        resolver.source.initialize()
        try {
            val done = CompletableFuture.completedFuture<Any>("ok")
            resolver.pending["p-1"] = done
            val waiter = Thread { runCatching { Thread.sleep(60_000) } }.apply { start() }
            OAuthWatcher(done, "cloud", resolver, "p-1", "{\"access_token\":\"t\"}", waiter).run()
            assertTrue(resolver.isConnected("p-1"))
            assertEquals("{\"access_token\":\"t\"}", resolver.source.getRemoteConfig("cloud")["token"])
            assertFalse(resolver.pending.containsKey("p-1"))
            waiter.join(2_000)
            assertFalse(waiter.isAlive)

            val failed = CompletableFuture<Any>().apply { completeExceptionally(IllegalStateException("no browser")) }
            resolver.pending["p-2"] = failed
            OAuthWatcher(failed, "cloud", resolver, "p-2", null, Thread()).run()
            assertFalse(resolver.isConnected("p-2"))
            assertEquals("rclone OAuth failed: no browser", resolver.messages.value["p-2"])
            assertFalse(resolver.pending.containsKey("p-2"))

            val cancelled = CompletableFuture<Any>().apply { cancel(true) }
            OAuthWatcher(cancelled, "cloud", resolver, "p-3", null, Thread()).run()
            assertEquals("OAuth cancelled.", resolver.messages.value["p-3"])
        } finally {
            resolver.source.shutdown()
            dir.deleteRecursively()
        }
    }
}
