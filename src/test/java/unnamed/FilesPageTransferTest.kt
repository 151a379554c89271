package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import java.io.ByteArrayOutputStream
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * The Files page's transfers against MINA sshd on 127.0.0.1: a selected file downloaded into the device's Downloads
 * (the entry action SftpActions kind 9), and a document picked through "Upload" put into the open folder.
 */
@RunWith(RobolectricTestRunner::class)
class FilesPageTransferTest {
    @Test
    fun aFileIsDownloadedAndAPickedDocumentUploadedThroughThePage() {
        val dir = Files.createTempDirectory("files-xfer")
        Files.createDirectories(dir.resolve("docs"))
        Files.write(dir.resolve("docs/b.txt"), "bee".toByteArray())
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
            waitForTexts(activity) { "b.txt" in it && "Actions" in it }

            val saved = ByteArrayOutputStream()
            shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), saved)
            clickable(root(activity), "b.txt")!!.config[SemanticsActions.OnLongClick].action!!.invoke()
            waitForTexts(activity) { "Download" in it }
            tap(activity, "Download")
            waitForTexts(activity) { vm.statusMessage.value == "Downloaded b.txt" || vm.errorMessage.value != null }
            assertEquals(null, vm.errorMessage.value)
            assertEquals("bee", saved.toString(Charsets.UTF_8.name()))

            val local = java.io.File(activity.filesDir, "a.txt").apply { writeText("uploaded") }
            // The floating action column opens on "Actions"; its "Upload" picks a document.
            tap(activity, "Actions")
            waitForTexts(activity) { "Upload" in it }
            tap(activity, "Upload")
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(local)))
            val shown = waitForTexts(activity) { "a.txt" in it && vm.isUploading.value == false }
            assertEquals("uploaded", String(Files.readAllBytes(dir.resolve("docs/a.txt"))))
            assertTrue(shown.toString(), "b.txt" in shown)
            assertEquals("Uploaded a.txt", vm.statusMessage.value)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            client.disconnect()
            server.stop(true)
            dir.toFile().deleteRecursively()
        }
    }

    private fun tap(activity: ComponentActivity, text: String) {
        clickable(root(activity), text)!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }
}
