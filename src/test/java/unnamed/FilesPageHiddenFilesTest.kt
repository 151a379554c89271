package unnamed

import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.apache.sshd.server.command.CommandFactory
import org.apache.sshd.server.shell.ProcessShellFactory
import org.apache.sshd.sftp.server.SftpSubsystemFactory
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * The Files page's SFTP toolbar hidden-files switch (the first commit's ActionDispatcher10 id 16) against MINA sshd
 * on 127.0.0.1: a dot-named entry is left out of the listing at first; "Show hidden files" lists it, and the
 * switch, now "Hide hidden files", leaves it out again. Over SFTP the listed folders' item counts (FileCountScan) come
 * from one shell command on the session, each folder's entries counted with and without its dot entries.
 */
@RunWith(RobolectricTestRunner::class)
class FilesPageHiddenFilesTest {
    @Test
    fun theHiddenFilesSwitchShowsAndHidesDotEntries() {
        val dir = Files.createTempDirectory("files-hidden")
        Files.createDirectories(dir.resolve("docs"))
        Files.write(dir.resolve("docs/a.txt"), "a".toByteArray())
        Files.write(dir.resolve("docs/.secret"), "s".toByteArray())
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
            var shown = waitForTexts(activity) { "a.txt" in it && !vm.isLoading.value }
            assertFalse(shown.toString(), ".secret" in shown)
            assertEquals(listOf("a.txt"), vm.entries.value.map { it.name })

            node("Show hidden files").config[SemanticsActions.OnClick].action!!.invoke()
            shown = waitForTexts(activity) { ".secret" in it && !vm.isLoading.value }
            assertTrue(shown.toString(), ".secret" in shown && "a.txt" in shown)
            assertTrue(vm.showHidden.value)

            node("Hide hidden files").config[SemanticsActions.OnClick].action!!.invoke()
            shown = waitForTexts(activity) { ".secret" !in it && "a.txt" in it && !vm.isLoading.value }
            assertFalse(shown.toString(), ".secret" in shown)
            assertFalse(vm.showHidden.value)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            client.disconnect()
            server.stop(true)
            dir.toFile().deleteRecursively()
        }
    }

    @Test
    fun theListedFoldersAreCountedByOneShellCommandOnTheSession() {
        val dir = Files.createTempDirectory("files-count")
        // 21 folders: the per-folder listing, when the shell fails, counts only the first 20.
        for (i in 1..21) Files.write(Files.createDirectories(dir.resolve("d%02d".format(i))).resolve("a.txt"), "a".toByteArray())
        Files.write(dir.resolve("d21/.x"), "x".toByteArray())
        val commands = mutableListOf<String>()
        val server = LoopbackSshd.start {
            subsystemFactories = listOf(SftpSubsystemFactory())
            commandFactory = CommandFactory { channel, command ->
                commands += command
                ProcessShellFactory(command, "/bin/sh", "-c", command).createShell(channel)
            }
        }
        val client = SshClient()
        val fs = LoopbackSshd.sftpFileSystem(client, server)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val vm = SftpViewModel(activity) { id -> if (id == "work") FileBackendResolution(fs, null) else null }
        try {
            vm.openProfile("work", dir.toString())
            activity.setContent { FilesPage.render(vm, emptyList()) }
            DesktopPageTest.rearmFrames()
            val shown = waitForTexts(activity) { texts -> texts.any { it.startsWith("1 item  ") } }
            assertTrue(shown.toString(), shown.any { it.startsWith("1 item  ") })
            val last = vm.entries.value.last()
            assertEquals("d21" to (2 to 1), last.name to (last.childCount to last.visibleChildCount))
            assertEquals(1, commands.size)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            client.disconnect()
            server.stop(true)
            dir.toFile().deleteRecursively()
        }
    }

    private fun node(label: String): SemanticsNode {
        for (i in 0 until 50) {
            nodeOrNull(label)?.let { return it }
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        throw AssertionError("no node shows $label")
    }

    /** The topmost window's node that acts on a tap and shows [label] as text or content description. */
    private fun nodeOrNull(label: String): SemanticsNode? =
        WindowManagerGlobal.getInstance().windowViews.reversed().firstNotNullOfOrNull { view ->
            val root = MacroPresetContentTest.root(view) ?: return@firstNotNullOfOrNull null
            root.measureAndLayoutForTest()
            find(root.semanticsOwner.unmergedRootSemanticsNode, label)
        }

    private fun find(node: SemanticsNode, label: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, label) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && label in labels(it) }

    private fun labels(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + node.children.flatMap { labels(it) }
}
