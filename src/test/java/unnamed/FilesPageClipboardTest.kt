package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * The Files page's clipboard against MINA sshd on 127.0.0.1: entries selected by a long press, copied or cut, and
 * pasted into another folder through the first commit's paste (ActionDispatcher10 id 5): on one source a copy keeps
 * the original and a cut moves it (RemoteSessionStarter); from another source the folder and its contents are copied
 * across (CoroutineTask2 kind 12).
 */
@RunWith(RobolectricTestRunner::class)
class FilesPageClipboardTest {
    @Test
    fun aFileCopiedAndOneCutArePastedIntoAnotherFolder() {
        val dir = Files.createTempDirectory("files-clip")
        Files.createDirectories(dir.resolve("docs/sub"))
        Files.write(dir.resolve("docs/b.txt"), "bee".toByteArray())
        Files.write(dir.resolve("docs/c.txt"), "sea".toByteArray())
        onPage(dir, null) { activity, vm ->
            vm.openProfile("work", "/docs")
            waitForTexts(activity) { "b.txt" in it && "sub" in it }
            press(activity, "b.txt", "Copy")
            var shown = waitForTexts(activity) { "1 item copied" in it }
            tap(activity, "sub")
            waitForTexts(activity) { vm.currentPath.value == "/docs/sub" && "b.txt" !in it && vm.isLoading.value == false }
            tap(activity, "Paste")
            shown = waitForTexts(activity) { "b.txt" in it && vm.isUploading.value == false }
            assertEquals("bee", String(Files.readAllBytes(dir.resolve("docs/sub/b.txt"))))
            assertTrue(Files.exists(dir.resolve("docs/b.txt")))
            assertTrue(shown.toString(), "1 item copied" in shown)
            assertEquals("Pasted 1 item", vm.statusMessage.value)
            tap(activity, "Clear")
            shown = waitForTexts(activity) { "Paste" !in it }
            assertNull(vm.clipboardState.value)

            vm.navigateTo("/docs")
            waitForTexts(activity) { "c.txt" in it && vm.isLoading.value == false }
            press(activity, "c.txt", "Cut")
            waitForTexts(activity) { "1 item cut" in it }
            vm.navigateTo("/docs/sub")
            waitForTexts(activity) { "b.txt" in it && vm.isLoading.value == false }
            tap(activity, "Paste")
            shown = waitForTexts(activity) { "c.txt" in it && vm.isUploading.value == false }
            assertEquals("sea", String(Files.readAllBytes(dir.resolve("docs/sub/c.txt"))))
            assertFalse(Files.exists(dir.resolve("docs/c.txt")))
            assertEquals("Moved 1 item", vm.statusMessage.value)
            assertTrue(shown.toString(), "Paste" !in shown)
        }
    }

    @Test
    fun aFolderCopiedFromAnotherSourceArrivesWithItsContents() {
        val dir = Files.createTempDirectory("files-clip-a")
        val other = Files.createTempDirectory("files-clip-b")
        Files.createDirectories(dir.resolve("docs/notes/deep"))
        Files.write(dir.resolve("docs/notes/one.txt"), "1".toByteArray())
        Files.write(dir.resolve("docs/notes/deep/two.txt"), "22".toByteArray())
        onPage(dir, other) { activity, vm ->
            vm.openProfile("work", "/docs")
            waitForTexts(activity) { "notes" in it }
            press(activity, "notes", "Copy")
            waitForTexts(activity) { "1 item copied" in it }
            vm.openProfile("other", "/")
            waitForTexts(activity) { "notes" !in it && vm.isLoading.value == false }
            tap(activity, "Paste")
            val shown = waitForTexts(activity) { "notes" in it && vm.isUploading.value == false }
            assertEquals("1", String(Files.readAllBytes(other.resolve("notes/one.txt"))))
            assertEquals("22", String(Files.readAllBytes(other.resolve("notes/deep/two.txt"))))
            assertTrue(Files.exists(dir.resolve("docs/notes/one.txt")))
            assertEquals(shown.toString(), "Pasted 1 item", vm.statusMessage.value)
        }
    }

    @Test
    fun aFolderIsNotPastedIntoItself() {
        val dir = Files.createTempDirectory("files-clip-self")
        Files.createDirectories(dir.resolve("docs/sub"))
        Files.write(dir.resolve("docs/sub/a.txt"), "a".toByteArray())
        onPage(dir, null) { activity, vm ->
            vm.openProfile("work", "/docs")
            waitForTexts(activity) { "sub" in it }
            press(activity, "sub", "Copy")
            waitForTexts(activity) { "1 item copied" in it }
            vm.navigateTo("/docs/sub")
            waitForTexts(activity) { "a.txt" in it && vm.isLoading.value == false }
            tap(activity, "Paste")
            val shown = waitForTexts(activity) { vm.errorMessage.value != null && vm.isUploading.value == false }
            assertEquals("Paste failed: Cannot paste sub into itself", vm.errorMessage.value)
            assertTrue(shown.toString(), "Paste failed: Cannot paste sub into itself" in shown)
            assertEquals(listOf("a.txt"), dir.resolve("docs/sub").toFile().list()!!.toList())
        }
    }

    /** The page over source "work" serving [dir] and, when given, source "other" serving [second], both over MINA sshd. */
    private fun onPage(dir: Path, second: Path?, body: (ComponentActivity, SftpViewModel) -> Unit) {
        val server = LoopbackSshd.startSftp(dir)
        val client = SshClient()
        val fs = LoopbackSshd.sftpFileSystem(client, server)
        val otherServer = second?.let { LoopbackSshd.startSftp(it) }
        val otherClient = SshClient()
        val otherFs = otherServer?.let { LoopbackSshd.sftpFileSystem(otherClient, it) }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val vm = SftpViewModel(activity) { id ->
            when (id) {
                "work" -> FileBackendResolution(fs, null)
                "other" -> otherFs?.let { FileBackendResolution(it, null) }
                else -> null
            }
        }
        try {
            activity.setContent { FilesPage.render(vm, emptyList()) }
            DesktopPageTest.rearmFrames()
            body(activity, vm)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            client.disconnect()
            server.stop(true)
            if (otherServer != null) {
                otherClient.disconnect()
                otherServer.stop(true)
            }
            dir.toFile().deleteRecursively()
            second?.toFile()?.deleteRecursively()
        }
    }

    /** Long-presses the row [name] and then presses the toolbar's [button]. */
    private fun press(activity: ComponentActivity, name: String, button: String) {
        clickable(root(activity), name)!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        waitForTexts(activity) { button in it }
        tap(activity, button)
    }

    private fun tap(activity: ComponentActivity, text: String) {
        clickable(root(activity), text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }
}
