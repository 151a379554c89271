package unnamed

import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * The Files page's SFTP toolbar (the first commit's ConnectionSettingsContent kind 2) against MINA sshd on
 * 127.0.0.1: the toolbar shows its sort button; the menu's choice (its MenuSelectHandler, run directly: the menu's
 * popup keeps Robolectric's paused looper from going idle) re-sorts the listing (folders first) and closes the menu,
 * and the listing loaded again keeps the order.
 */
@RunWith(RobolectricTestRunner::class)
class FilesPageToolbarTest {
    @Test
    fun theSortMenuReordersTheListingAndAReloadKeepsTheOrder() {
        val dir = Files.createTempDirectory("files-toolbar")
        Files.createDirectories(dir.resolve("docs/z"))
        Files.write(dir.resolve("docs/a.txt"), "a".toByteArray())
        Files.write(dir.resolve("docs/b.txt"), ByteArray(100) { 'b'.code.toByte() })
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
            waitForTexts(activity) { "b.txt" in it && "a.txt" in it }
            assertEquals(listOf("z", "a.txt", "b.txt"), vm.entries.value.map { it.name })

            node("Sort")
            val menuOpen = mutableStateOf(true)
            MenuSelectHandler(vm, menuOpen).invoke(MenuOption.SIZE_DESC)
            waitForTexts(activity) { vm.sortOrderState.value == MenuOption.SIZE_DESC }
            assertEquals(listOf("z", "b.txt", "a.txt"), vm.entries.value.map { it.name })
            assertFalse(menuOpen.value)

            vm.entries.value = emptyList()
            vm.reload()
            waitForTexts(activity) { vm.entries.value.size == 3 && !vm.isLoading.value }
            assertEquals(listOf("z", "b.txt", "a.txt"), vm.entries.value.map { it.name })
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
