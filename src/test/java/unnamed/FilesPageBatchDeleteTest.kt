package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * The Files page's "Delete" on a multi-selection against MINA sshd on 127.0.0.1: the first commit's batch delete
 * (ActionDispatcher10 id 12, SftpDeleteContinuation) deletes the selected entries in one run, an entry that fails
 * is reported with the count on the page, and the others still go.
 */
@RunWith(RobolectricTestRunner::class)
class FilesPageBatchDeleteTest {
    @Test
    fun aMultiSelectionIsDeletedInOneBatchAndAFailureReported() {
        val dir = Files.createTempDirectory("files-batch")
        Files.createDirectories(dir.resolve("docs/sub"))
        Files.write(dir.resolve("docs/sub/inner.txt"), "in".toByteArray())
        Files.write(dir.resolve("docs/a.txt"), "a".toByteArray())
        Files.write(dir.resolve("docs/gone.txt"), "g".toByteArray())
        Files.write(dir.resolve("docs/keep.txt"), "k".toByteArray())
        val server = LoopbackSshd.startSftp(dir)
        val client = SshClient()
        val fs = LoopbackSshd.sftpFileSystem(client, server)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val vm = SftpViewModel(activity) { id -> if (id == "work") FileBackendResolution(fs, null) else null }
        try {
            vm.openProfile("work", "/docs")
            activity.setContent { FilesPage.render(vm, emptyList()) }
            DesktopPageTest.rearmFrames()
            waitForTexts(activity) { "gone.txt" in it && "keep.txt" in it && "sub" in it }

            for (name in listOf("a.txt", "gone.txt", "sub")) {
                clickable(root(activity), name)!!.config[SemanticsActions.OnLongClick].action!!.invoke()
                waitForTexts(activity) { vm.selectedNamesState.value.contains("/docs/$name") }
            }
            waitForTexts(activity) { "Delete" in it }
            // Gone from the server before the batch reaches it: its delete fails.
            Files.delete(dir.resolve("docs/gone.txt"))
            clickable(root(activity), "Delete")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { texts -> texts.any { it.startsWith("Deleted 2, failed 1: ") } && !vm.isBusy.value }

            val report = shown.first { it.startsWith("Deleted 2, failed 1: ") }
            assertTrue(report, report.startsWith("Deleted 2, failed 1: gone.txt: "))
            assertFalse(Files.exists(dir.resolve("docs/a.txt")))
            assertFalse(Files.exists(dir.resolve("docs/sub")))
            assertTrue(Files.exists(dir.resolve("docs/keep.txt")))
            assertEquals(emptySet<String>(), vm.selectedNamesState.value)
            val listed = waitForTexts(activity) { "a.txt" !in it && "sub" !in it }
            assertTrue(listed.toString(), "keep.txt" in listed && "a.txt" !in listed && "sub" !in listed)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            client.disconnect()
            server.stop(true)
            dir.toFile().deleteRecursively()
        }
    }
}
