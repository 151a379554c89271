package unnamed

import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs

/**
 * The guest sessions from the app's graph (binding 60). The guest is a plain shell standing in for
 * the UML kernel (a native library that is not served).
 */
@RunWith(RobolectricTestRunner::class)
class ProxyRegistryTest {

    @Test
    fun attachedTerminalGetsTheGuestsConsoleAndItsExitIsLogged() {
        val graph = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
        val registry = graph.proxyRegistryProvider.get() as ProxyRegistry
        // The connection log keeps events of saved profiles only.
        val profile = ConnectionProfile("Guest", "localhost", 0, "", "GUEST")
        runBlocking { (graph.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
        val id = registry.launch(profile.id, listOf("/bin/sh", "-c", "echo booted; read line; echo got-\$line; exit 4"))

        val output = ByteArrayOutputStream()
        val sink = TriFunction { bytes, offset, length ->
            synchronized(output) { output.write(bytes as ByteArray, offset as Int, length as Int) }
            Unit
        }
        waitFor { String(registry.consoleLog.readTail(4096, id) ?: ByteArray(0)).contains("booted") }
        val pty = ProxyRegistry.open(registry, id, sink)
        pty.write("hi\n".toByteArray())

        waitFor { registry.sessions.value[id]?.status == GuestSessionState.DISCONNECTED }
        val text = synchronized(output) { String(output.toByteArray()) }
        // The console printed before the terminal attached reaches it too.
        assertTrue(text, text.contains("booted"))
        assertTrue(text, text.contains("got-hi"))

        val repository = graph.connectionLogRepositoryProvider.get() as ConnectionLogRepository
        waitFor { runBlocking { repository.observeConnectionLogs().first() }.any { it.profileId == profile.id } }
        val log = runBlocking { repository.observeConnectionLogs().first() }.first { it.profileId == profile.id }
        assertEquals(ConnectionStatus2.FAILED, log.status)
        assertEquals("Guest exited (exit code 4)", log.details)

        registry.disconnect(id)
        assertTrue(registry.sessions.value.isEmpty())
    }

    @Test
    fun rootfsStagingNeedsFreeSpaceThenTheImageFromTheAssets() {
        val app = RuntimeEnvironment.getApplication()
        val registry = ((app as HavenBaseApplication).generatedComponent() as HavenAppComponent).proxyRegistryProvider.get() as ProxyRegistry
        assertTrue(runCatching { runBlocking { registry.stageRootfs() } }.isFailure)
        assertEquals(InstallFailed("Not enough free space for the guest rootfs: 0 MB available, need 2600 MB"), registry.state.value)

        // 3 GiB free: the app has no rootfs image among its assets, so staging fails there and leaves no staging file.
        ShadowStatFs.registerStats(app.filesDir, 786_432, 786_432, 786_432)
        assertTrue(runCatching { runBlocking { registry.stageRootfs() } }.isFailure)
        assertTrue(registry.state.value.toString(), (registry.state.value as InstallFailed).message.contains("uml/rootfs-aarch64.ext4"))
        assertFalse(File(app.filesDir, "uml/rootfs.ext4.unpack").exists())
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue("timed out", condition())
    }
}
