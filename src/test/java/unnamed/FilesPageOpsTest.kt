package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * The Files page on an SFTP profile against MINA sshd on 127.0.0.1: a folder made through the floating action column's "New folder",
 * a file renamed through the rename dialog (the first commit's confirm) and one deleted, each after a long press.
 */
@RunWith(RobolectricTestRunner::class)
class FilesPageOpsTest {
    @Test
    fun aFolderIsMadeAFileRenamedAndOneDeletedThroughThePage() {
        val dir = Files.createTempDirectory("files-ops")
        Files.createDirectories(dir.resolve("docs"))
        Files.write(dir.resolve("docs/b.txt"), "bee".toByteArray())
        Files.write(dir.resolve("docs/c.txt"), "sea".toByteArray())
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
            var shown = waitForTexts(activity) { "b.txt" in it && "Actions" in it }
            assertTrue(shown.toString(), "c.txt" in shown)

            // The floating action column opens on "Actions"; its "New folder" asks the name.
            clickable(root(activity), "Actions")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { "New folder" in it }
            clickable(root(activity), "New folder")!!.config[SemanticsActions.OnClick].action!!.invoke()
            answerDialog(activity, "made", "Create")
            shown = waitForTexts(activity) { "made" in it }
            assertTrue(shown.toString(), Files.isDirectory(dir.resolve("docs/made")))

            clickable(root(activity), "b.txt")!!.config[SemanticsActions.OnLongClick].action!!.invoke()
            waitForTexts(activity) { "Rename" in it }
            clickable(root(activity), "Rename")!!.config[SemanticsActions.OnClick].action!!.invoke()
            answerDialog(activity, "renamed.txt", "OK")
            shown = waitForTexts(activity) { "renamed.txt" in it }
            assertEquals("bee", String(Files.readAllBytes(dir.resolve("docs/renamed.txt"))))
            assertFalse(shown.toString(), Files.exists(dir.resolve("docs/b.txt")))
            // The renamed entry's old path is no longer selected: the selection's buttons go.
            assertFalse(shown.toString(), "Rename" in shown)

            clickable(root(activity), "c.txt")!!.config[SemanticsActions.OnLongClick].action!!.invoke()
            waitForTexts(activity) { "Delete" in it }
            clickable(root(activity), "Delete")!!.config[SemanticsActions.OnClick].action!!.invoke()
            shown = waitForTexts(activity) { "c.txt" !in it && vm.isBusy.value == false }
            assertFalse(shown.toString(), Files.exists(dir.resolve("docs/c.txt")))
            assertEquals("Deleted 1 item", vm.statusMessage.value)
            assertTrue(shown.toString(), "renamed.txt" in shown && "made" in shown)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            client.disconnect()
            server.stop(true)
            dir.toFile().deleteRecursively()
        }
    }

    /** Types [text] into the shown dialog's field and presses its [button]. */
    private fun answerDialog(activity: ComponentActivity, text: String, button: String) {
        waitForTexts(activity) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = dialogRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner
        dialog.getAllSemanticsNodes(true).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
        dialog.getAllSemanticsNodes(true).first { SemanticsActions.OnClick in it.config && button in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun dialogRoot(view: View): RootForTest? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { dialogRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
