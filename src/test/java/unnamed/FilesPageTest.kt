package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.activity.compose.setContent
import androidx.core.content.FileProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import java.io.ByteArrayOutputStream
import java.io.File
import org.json.JSONObject
import java.nio.file.Files
import java.nio.file.attribute.PosixFilePermissions
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory
import org.apache.sshd.scp.server.ScpCommandFactory
import org.apache.sshd.server.shell.ProcessShellCommandFactory
import org.apache.sshd.server.shell.ProcessShellFactory
import org.apache.sshd.server.shell.ShellFactory
import org.apache.sshd.sftp.server.SftpSubsystemFactory
import java.util.concurrent.TimeUnit
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.MainActivity
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.texts
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * The Files page lists the open source's folder through the view model; a tap on a row runs the tap rule
 * (UriOpenAction): a text file opens in the editor, an unknown type goes to "open with", a folder opens;
 * in the picking list a tap hands the file to the caller awaiting it. A folder's row shows how many entries it holds
 * (FileCountScan, after the listing): those not named with a dot, all of them while hidden files are shown.
 * A file's permissions text opens the permissions dialog, whose OK sets the typed mode on the server's file. On an SFTP
 * source the floating action column's Refresh lists the folder again and its Upload files puts each picked document there
 * (a server without SFTP lists over SCP);
 * on an rclone source its Reset stats zeroes rclone's transfer stats. On MainActivity's Files tab a long-pressed file is
 * renamed, deleted, copied and pasted into another folder or downloaded into Downloads; the column's Upload puts a
 * picked document into the folder. A row's menu shows a folder's size, an entry's details, a media file's preview
 * (whose Play hands its stream link to a player), saves a file into a picked document and shares a copy of it.
 */
@RunWith(RobolectricTestRunner::class)
class FilesPageTest {
    /** The editor toolbar's Close (an icon button: its label is the icon's description), or null. */
    private fun closeButton(node: SemanticsNode): SemanticsNode? =
        node.children.firstNotNullOfOrNull { closeButton(it) } ?: node.takeIf { button ->
            button.config.getOrNull(SemanticsActions.OnClick) != null &&
                generateSequence(listOf(button)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                    .any { "Close" in (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) }
        }

    /** FileProvider keeps each authority's roots in a static map, which outlives a test's own cache folder in the sandbox. */
    @Before
    @After
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @Test
    fun theFilesPageListsAFolderAndOpensASubfolder() {
        val dir = Files.createTempDirectory("files-page").toFile()
        File(dir, "sub").mkdirs()
        File(dir, "sub/x.txt").writeText("x")
        File(dir, "b.txt").writeText("bee")
        File(dir, "a.xyz").writeText("?")
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val vm = SftpViewModel(activity) { id -> if (id == "local") FileBackendResolution(LocalFileSystem(activity), null) else null }
        try {
            vm.openProfile("local", dir.path)
            activity.setContent { FilesPage.render(vm, emptyList()) }
            DesktopPageTest.rearmFrames()
            val listed = waitForTexts(activity) { "b.txt" in it && "sub" in it }
            // b.txt's row: its size, then its time.
            assertTrue(listed.toString(), listed.any { it.startsWith("3 B  ") })

            // The tap rule (UriOpenAction): a text file opens in the editor, an unknown type goes to "open with".
            clickable(root(activity), "b.txt")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { vm.openedFile.value != null }
            assertEquals("bee", vm.openedFile.value?.text)
            // The editor shows in the listing's place; its Close brings the folder back.
            waitForTexts(activity) { closeButton(root(activity)) != null }
            closeButton(root(activity))!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { "a.xyz" in it }
            clickable(root(activity), "a.xyz")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals("a.xyz", vm.pendingEntry?.name)

            clickable(root(activity), "sub")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val opened = waitForTexts(activity) { "x.txt" in it }
            assertEquals(File(dir, "sub").path, vm.currentPath.value)
            assertTrue(opened.toString(), ".." in opened && "b.txt" !in opened)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            dir.deleteRecursively()
        }
    }

    @Test
    fun aTapInThePickingListHandsTheFileToTheAwaitingCaller() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val vm = SftpViewModel(context) { null }
        vm.currentUser.value = "alice"
        val picked = async(Dispatchers.Default) { vm.exclusiveRunner.runExclusive() }
        while (vm.exclusiveRunner.job == null) delay(5)
        var closed = false
        val entry = SftpEntry("a.txt", "/home/alice/a.txt", false, 3L, 0L, "")
        UriOpenAction(
            vm, entry, true, object : ValueProducer {
                override fun produce(): Any? { closed = true; return Unit }
            }, false, context, this, mutableStateOf(false),
            ValueHolder5 { false }, ValueHolder5 { emptySet<String>() }, DispatcherHolder2(),
        ).produce()
        assertEquals(TransferRequest("alice", "/home/alice/a.txt", "a.txt", 3L), withTimeout(5000) { picked.await() })
        assertTrue(closed)
    }

    @Test
    fun aFoldersRowShowsItsItemCountOnMainActivitysFilesTab() {
        val dir = Files.createTempDirectory("files-count").toFile()
        File(dir, "sub").mkdirs()
        for (name in listOf("a.txt", "b.txt", ".hidden")) File(dir, "sub/$name").writeText(name)
        onLocalFilesTab(dir) { activity ->
            var shown = waitForTexts(activity) { texts -> texts.any { it.startsWith("2 items  ") } }
            assertTrue(shown.toString(), shown.any { it.startsWith("2 items  ") })

            described(root(activity), "Show hidden files")!!.config[SemanticsActions.OnClick].action!!.invoke()
            shown = waitForTexts(activity) { texts -> texts.any { it.startsWith("3 items  ") } }
            assertTrue(shown.toString(), shown.any { it.startsWith("3 items  ") })
        }
    }

    /** The selection bar's Clear selection and the toolbar's (ActionDispatcher10 id 17, both) drop a long-pressed row's selection. */
    @Test
    fun bothClearSelectionButtonsDropTheSelectionOnMainActivitysFilesTab() {
        val dir = Files.createTempDirectory("files-clear").toFile()
        File(dir, "a.txt").writeText("a")
        onLocalFilesTab(dir) { activity ->
            waitForTexts(activity) { "a.txt" in it }
            for (button in listOf({ clickable(root(activity), "Clear selection") }, { described(root(activity), "Clear selection") })) {
                clickable(root(activity), "a.txt")!!.config[SemanticsActions.OnLongClick].action!!.invoke()
                waitForTexts(activity) { "Rename" in it }
                button()!!.config[SemanticsActions.OnClick].action!!.invoke()
                val shown = waitForTexts(activity) { "Rename" !in it }
                assertTrue(shown.toString(), "Rename" !in shown && "a.txt" in shown)
            }
        }
    }

    @Test
    fun aTappedPdfGoesToTheChooserAsAContentUriOfItsFetchedCopy() {
        val dir = Files.createTempDirectory("files-open").toFile()
        File(dir, "doc.pdf").writeText("%PDF-1.4")
        File(dir, "gone.bin").writeText("x")
        onLocalFilesTab(dir) { activity ->
            val vm = ViewModelProvider(activity)[SftpViewModel::class.java]
            waitForTexts(activity) { "doc.pdf" in it }
            val started = shadowOf(activity)
            while (started.nextStartedActivity != null) Unit
            clickable(root(activity), "doc.pdf")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { started.peekNextStartedActivity() != null }
            val chooser = started.nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
            @Suppress("DEPRECATION")
            val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals("application/pdf", view.type)
            assertEquals("content", view.data?.scheme)
            assertEquals("sh.haven.app.fileprovider", view.data?.authority)
            assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
            val copy = activity.contentResolver.openInputStream(view.data as Uri)!!.use { String(it.readBytes()) }
            assertEquals("%PDF-1.4", copy)
            assertNull(vm.pendingEntry)

            // A file that can no longer be read: its failure shows on the page's error line.
            File(dir, "gone.bin").delete()
            clickable(root(activity), "gone.bin")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { texts -> texts.any { "gone.bin" in it && it != "gone.bin" } }
            assertNotNull(shown.toString(), shown.firstOrNull { "gone.bin" in it && it != "gone.bin" })
            assertTrue(generateSequence { started.nextStartedActivity }.none { it.action == Intent.ACTION_CHOOSER })
        }
    }

    @Test
    fun aTappedTextFileOver5MiBShowsTheSizeNoticeInsteadOfTheEditorOnMainActivitysFilesTab() {
        val dir = Files.createTempDirectory("files-large").toFile()
        File(dir, "big.txt").writeBytes(ByteArray(5 * 1024 * 1024 + 1) { 'a'.code.toByte() })
        onLocalFilesTab(dir) { activity ->
            val vm = ViewModelProvider(activity)[SftpViewModel::class.java]
            waitForTexts(activity) { "big.txt" in it }
            clickable(root(activity), "big.txt")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { "File too large to preview (5.0 MB)" in it }
            assertTrue(shown.toString(), "File too large to preview (5.0 MB)" in shown)
            assertNull(vm.openedFile.value)
        }
    }

    @Test
    fun theFloatingActionColumnsNewFolderMakesAFolderOnMainActivitysFilesTab() {
        val dir = Files.createTempDirectory("files-fab").toFile()
        File(dir, "a.txt").writeText("a")
        onLocalFilesTab(dir) { activity ->
            waitForTexts(activity) { "a.txt" in it && "Actions" in it }
            clickable(root(activity), "Actions")!!.config[SemanticsActions.OnClick].action!!.invoke()
            // On the local source the column holds New folder and Upload, not the remote sources' pickers.
            val column = waitForTexts(activity) { "New folder" in it && "Upload" in it }
            assertTrue(column.toString(), "Upload folder" !in column)
            clickable(root(activity), "New folder")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = dialogRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner
            dialog.getAllSemanticsNodes(true).first { SemanticsActions.SetText in it.config }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("made"))
            ShadowLooper.idleMainLooper()
            dialog.getAllSemanticsNodes(true).first { SemanticsActions.OnClick in it.config && "Create" in texts(it) }
                .config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { "made" in it }
            assertTrue(shown.toString(), File(dir, "made").isDirectory)
            // The action closed the column.
            assertTrue(shown.toString(), "New folder" !in shown)
        }
    }

    @Test
    fun aFilesPermissionsTextOpensTheDialogWhoseOkSetsTheModeOnTheServer() = onSftpFolder { activity, dir ->
        val file = dir.resolve("docs/a.txt")
        val shown = waitForTexts(activity) { texts -> texts.any { "rw-r--r--" in it } }
        // The permissions in the row's details line are a link of their own.
        val link = permissionsLink(root(activity), "rw-r--r--")
        assertNotNull(shown.toString(), link)
        link!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = dialogRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner
        val field = dialog.getAllSemanticsNodes(true).first { SemanticsActions.SetText in it.config }
        // The dialog starts from the listed mode.
        assertEquals("644", field.config[SemanticsProperties.EditableText].text)
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("600"))
        ShadowLooper.idleMainLooper()
        dialog.getAllSemanticsNodes(true).first { SemanticsActions.OnClick in it.config && "OK" in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val after = waitForTexts(activity) { texts -> texts.any { "rw-------" in it } }
        assertEquals("rw-------", PosixFilePermissions.toString(Files.getPosixFilePermissions(file)))
        assertTrue(after.toString(), after.none { "rw-r--r--" in it })
    }

    @Test
    fun theFloatingActionColumnsRefreshListsAFileAddedOnTheSftpServer() = onSftpFolder { activity, dir ->
        Files.write(dir.resolve("docs/new.txt"), "n".toByteArray())
        val before = DesktopPageTest.texts(root(activity))
        assertTrue(before.toString(), "new.txt" !in before)
        clickable(root(activity), "Actions")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { "Refresh" in it }
        clickable(root(activity), "Refresh")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val shown = waitForTexts(activity) { "new.txt" in it }
        assertTrue(shown.toString(), "new.txt" in shown && "a.txt" in shown)
    }

    @Test
    fun theFloatingActionColumnsUploadFilesPutsEachPickedDocumentIntoTheSftpFolder() = onSftpFolder { activity, dir ->
        val one = File(activity.filesDir, "one.txt").apply { writeText("1") }
        val two = File(activity.filesDir, "two.txt").apply { writeText("2") }
        clickable(root(activity), "Actions")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { "Upload files" in it }
        clickable(root(activity), "Upload files")!!.config[SemanticsActions.OnClick].action!!.invoke()
        var request: ShadowActivity.IntentForResult? = null
        waitForTexts(activity) { request = request ?: shadowOf(activity).nextStartedActivityForResult; request != null }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request!!.intent.action)
        val picked = ClipData.newRawUri(null, Uri.fromFile(one)).apply { addItem(ClipData.Item(Uri.fromFile(two))) }
        shadowOf(activity).receiveResult(request!!.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        val shown = waitForTexts(activity) { "one.txt" in it && "two.txt" in it }
        assertTrue(shown.toString(), "one.txt" in shown && "two.txt" in shown)
        assertEquals(listOf("1", "2"), listOf("one.txt", "two.txt").map { String(Files.readAllBytes(dir.resolve("docs/$it"))) })
    }

    /** On a server that offers a shell and scp but no SFTP, the Files tab falls back to SCP and lists the folder. */
    @Test
    fun aServerWithoutSftpListsItsFolderOverScp() = onSftpFolder(sftp = false) { activity, _ ->
        val shown = waitForTexts(activity) { "a.txt" in it }
        assertTrue(shown.toString(), "a.txt" in shown && "SFTP unavailable — using SCP" in shown)
    }

    @Test
    fun theFloatingActionColumnsResetStatsZeroesRclonesTransferStatsOnAnRcloneSource() = onRcloneFolder { activity, _, rclone ->
        // A transfer on the remote counts in rclone's stats.
        rclone.rpc("operations/copyfile", JSONObject().put("srcFs", "cloud:").put("srcRemote", "a.txt")
            .put("dstFs", "cloud:").put("dstRemote", "b.txt"))
        assertTrue(rclone.rpc("core/stats").toString(), rclone.rpc("core/stats").optLong("bytes") > 0)
        clickable(root(activity), "Actions")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { "Reset stats" in it }
        clickable(root(activity), "Reset stats")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitForTexts(activity) { rclone.rpc("core/stats").optLong("bytes") == 0L }
        assertEquals(rclone.rpc("core/stats").toString(), 0L, rclone.rpc("core/stats").optLong("bytes"))
    }

    /** On an rclone remote that gives no public links (an alias of a folder), Preview shows the stream server's link. */
    @Test
    fun anRcloneFilesPreviewWithoutAPublicLinkShowsItsStreamLink() = onRcloneFolder { activity, dir, _ ->
        File(dir, "clip.mp4").writeBytes(ByteArray(64) { it.toByte() })
        ViewModelProvider(activity)[SftpViewModel::class.java].refresh()
        openMenu(activity, "clip.mp4")
        ScreenWindows.popupTap("Preview")
        val shown = ScreenWindows.waitForTexts(activity) { texts -> texts.any { it.startsWith("http://127.0.0.1:") } }
        assertEquals(64, java.net.URL(shown.first { it.startsWith("http://127.0.0.1:") }).openStream().use { it.readBytes() }.size)
    }

    /**
     * A saved rclone profile "Cloud" on the remote cloud: (an alias of a folder holding a.txt), tapped on MainActivity
     * so that the Files tab lists it; the activity, the folder and the app's rclone are handed on.
     */
    private fun onRcloneFolder(body: (MainActivity, File, FileSystemFactory) -> Unit) {
        val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
        val rclone = (component.aliasResolverProvider.get() as AliasResolver).source
        val dir = Files.createTempDirectory("files-rclone").toFile()
        File(dir, "a.txt").writeText("a")
        rclone.configFile.parentFile!!.mkdirs()
        rclone.configFile.writeText("[cloud]\ntype = alias\nremote = $dir\n")
        val cloud = ConnectionProfile("Cloud", "", 0, "", "RCLONE")
        ConnectionProfile::class.java.getField("rcloneRemoteName").apply { isAccessible = true }.set(cloud, "cloud")
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(cloud) }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            waitForTexts(activity) { "Cloud" in it }
            clickable(root(activity), "Cloud")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { "a.txt" in it && "Actions" in it }
            body(activity, dir, rclone)
        } finally {
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            rclone.shutdown()
            dir.deleteRecursively()
        }
    }

    @Test
    fun aLongPressedFilesRenameOnMainActivitysFilesTabRenamesIt() = onLocalFolder { activity, dir ->
        longPress(activity, "a.txt")
        tap(activity, "Rename")
        answerDialog(activity, "renamed.txt", "OK")
        val shown = waitForTexts(activity) { "renamed.txt" in it && "a.txt" !in it }
        assertTrue(shown.toString(), "renamed.txt" in shown)
        assertEquals("a", File(dir, "renamed.txt").readText())
        assertTrue(!File(dir, "a.txt").exists())
    }

    @Test
    fun aLongPressedFilesDeleteOnMainActivitysFilesTabDeletesIt() = onLocalFolder { activity, dir ->
        longPress(activity, "a.txt")
        tap(activity, "Delete")
        val shown = waitForTexts(activity) { "a.txt" !in it && "sub" in it }
        assertTrue(shown.toString(), "a.txt" !in shown)
        assertTrue(!File(dir, "a.txt").exists())
    }

    @Test
    fun aFileCopiedOnMainActivitysFilesTabIsPastedIntoAnotherFolder() = onLocalFolder { activity, dir ->
        longPress(activity, "a.txt")
        tap(activity, "Copy")
        tap(activity, "sub")
        waitForTexts(activity) { "Paste" in it && "a.txt" !in it }
        tap(activity, "Paste")
        val shown = waitForTexts(activity) { "a.txt" in it }
        assertTrue(shown.toString(), "a.txt" in shown)
        assertEquals("a", File(dir, "sub/a.txt").readText())
        assertEquals("a", File(dir, "a.txt").readText())
    }

    @Test
    fun aLongPressedFilesDownloadOnMainActivitysFilesTabSavesItInDownloads() = onLocalFolder { activity, _ ->
        val saved = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/1"), saved)
        longPress(activity, "a.txt")
        tap(activity, "Download")
        waitForTexts(activity) { saved.size() > 0 }
        assertEquals("a", saved.toString(Charsets.UTF_8.name()))
        assertTrue("Downloaded a.txt" in waitForTexts(activity) { "Downloaded a.txt" in it })
    }

    @Test
    fun theActionColumnsUploadOnMainActivitysFilesTabPutsAPickedDocumentInTheFolder() = onLocalFolder { activity, dir ->
        val local = File(activity.cacheDir, "up.txt").apply { writeText("uploaded") }
        tap(activity, "Actions")
        waitForTexts(activity) { "Upload" in it }
        tap(activity, "Upload")
        var request: ShadowActivity.IntentForResult? = null
        waitForTexts(activity) { request = request ?: shadowOf(activity).nextStartedActivityForResult; request != null }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request!!.intent.action)
        shadowOf(activity).receiveResult(request!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(local)))
        val shown = waitForTexts(activity) { "up.txt" in it }
        assertTrue(shown.toString(), "up.txt" in shown)
        assertEquals("uploaded", File(dir, "up.txt").readText())
    }

    @Test
    fun aFoldersMenuFolderSizeShowsItsSizeAndFileCountOnMainActivitysFilesTab() = onLocalFolder { activity, dir ->
        File(dir, "sub/b.txt").writeText("bee")
        openMenu(activity, "sub")
        ScreenWindows.popupTap("Folder size")
        val shown = ScreenWindows.waitForTexts(activity) { "sub: 3 B (1 files)" in it }
        assertTrue(shown.toString(), "Folder size" in shown && "sub: 3 B (1 files)" in shown)
    }

    @Test
    fun aFilesMenuDetailsShowsItsPathAndSizeOnMainActivitysFilesTab() = onLocalFolder { activity, dir ->
        openMenu(activity, "a.txt")
        ScreenWindows.popupTap("Details")
        val shown = ScreenWindows.waitForTexts(activity) { "Path: ${dir.path}/a.txt" in it }
        assertTrue(shown.toString(), "Path: ${dir.path}/a.txt" in shown && "Size: 1 B (1 bytes)" in shown)
    }

    @Test
    fun aFilesMenuExportSavesItIntoThePickedDocumentOnMainActivitysFilesTab() = onLocalFolder { activity, _ ->
        val saved = ByteArrayOutputStream()
        val document = Uri.parse("content://sh.haven.test.documents/a.txt")
        shadowOf(activity.contentResolver).registerOutputStream(document, saved)
        openMenu(activity, "a.txt")
        ScreenWindows.popupTap("Export")
        var request: ShadowActivity.IntentForResult? = null
        waitForTexts(activity) { request = request ?: shadowOf(activity).nextStartedActivityForResult; request != null }
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request!!.intent.action)
        assertEquals("a.txt", request!!.intent.getStringExtra(Intent.EXTRA_TITLE))
        shadowOf(activity).receiveResult(request!!.intent, Activity.RESULT_OK, Intent().setData(document))
        waitForTexts(activity) { saved.size() > 0 }
        assertEquals("a", saved.toString(Charsets.UTF_8.name()))
    }

    @Test
    fun aFilesMenuShareHandsACopyToOtherAppsOnMainActivitysFilesTab() = onLocalFolder { activity, _ ->
        val started = shadowOf(activity)
        while (started.nextStartedActivity != null) Unit
        openMenu(activity, "a.txt")
        ScreenWindows.popupTap("Share")
        var chooser: Intent? = null
        waitForTexts(activity) { chooser = chooser ?: started.nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }; chooser != null }
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("sh.haven.app.fileprovider", stream.authority)
        assertEquals("a", activity.contentResolver.openInputStream(stream)!!.use { String(it.readBytes()) })
    }

    @Test
    fun aVideosMenuPreviewShowsItsStreamLinkAndPlayHandsItToAPlayer() = onLocalFolder { activity, dir ->
        File(dir, "clip.mp4").writeBytes(ByteArray(64) { it.toByte() })
        ViewModelProvider(activity)[SftpViewModel::class.java].refresh()
        waitForTexts(activity) { "clip.mp4" in it }
        openMenu(activity, "clip.mp4")
        ScreenWindows.popupTap("Preview")
        val shown = ScreenWindows.waitForTexts(activity) { texts -> texts.any { it.startsWith("http://127.0.0.1:") } }
        val link = shown.first { it.startsWith("http://127.0.0.1:") }
        assertTrue(shown.toString(), "video/mp4" in shown)
        assertEquals(64, java.net.URL(link).openStream().use { it.readBytes() }.size)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        ScreenWindows.popupTap("Play")
        waitForTexts(activity) { app.peekNextStartedActivity() != null }
        val play = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, play?.action)
        assertEquals("video/mp4", play.type)
        assertTrue(play.dataString, play.dataString!!.startsWith("http://127.0.0.1:"))
    }

    /** Taps the "More actions" button of [name]'s row, which opens the row's menu. */
    private fun openMenu(activity: MainActivity, name: String) {
        waitForTexts(activity) { clickable(root(activity), name)?.let { described(it, "More actions") } != null }
        described(clickable(root(activity), name)!!, "More actions")!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Opens a local folder holding a.txt and the folder sub on MainActivity's Files tab
     * and hands the activity and the folder on.
     */
    /**
     * A profile on a server that offers SFTP but no shell: its tap connects and the refused shell's error is told, and the
     * Files tab's chip for it lists the server's folder over that connection, where Upload puts a picked document.
     */
    @Test
    fun anSftpOnlyServersFilesListAndTakeAnUploadAfterItsProfileIsTapped() {
        LoopbackSshd.noteProviders()
        val dir = Files.createTempDirectory("files-sftp-only")
        Files.write(dir.resolve("a.txt"), "a".toByteArray())
        val server = LoopbackSshd.startSftp(dir)
        val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
        runBlocking {
            (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(ConnectionsViewModelTest.loopbackProfile(server.port, false, false))
        }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            tap(activity, "Box")
            val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
            for (i in 0 until 1500) {
                if (ShadowToast.getTextOfLatestToast()?.startsWith("Could not connect") == true) break
                if (prompter.pending.value != null) prompter.respond(true)
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            // The refused shell's error, in the Terminal page's toast.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast()?.startsWith("Could not connect") == true)
            ViewModelProvider(activity)[ConnectionsViewModel2::class.java].selectScreen(ScreenRoute.Files)
            waitForTexts(activity) { profileChip(root(activity)) != null }
            profileChip(root(activity))!!.config[SemanticsActions.OnClick].action!!.invoke()
            var shown = waitForTexts(activity) { "a.txt" in it && "Actions" in it }
            assertTrue(shown.toString(), "a.txt" in shown)

            val local = File(activity.cacheDir, "up.txt").apply { writeText("uploaded") }
            tap(activity, "Actions")
            tap(activity, "Upload")
            var request: ShadowActivity.IntentForResult? = null
            waitForTexts(activity) { request = request ?: shadowOf(activity).nextStartedActivityForResult; request != null }
            shadowOf(activity).receiveResult(request!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(local)))
            shown = waitForTexts(activity) { "up.txt" in it }
            assertEquals(shown.toString(), "uploaded", String(Files.readAllBytes(dir.resolve("up.txt"))))
        } finally {
            ViewModelProvider(activity)[ConnectionsViewModel::class.java].disconnect("p-1")
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            server.stop(true)
            LoopbackSshd.restoreProviders()
            dir.toFile().deleteRecursively()
        }
    }

    /** The Files tab's source chip for the profile "Box" (the node that says whether it is selected). */
    private fun profileChip(node: SemanticsNode): SemanticsNode? =
        node.children.firstNotNullOfOrNull { profileChip(it) }
            ?: node.takeIf { it.config.getOrNull(SemanticsProperties.Selected) != null && "Box" in DesktopPageTest.texts(it) }

    /** The folder's listing (the node that scrolls to a row). */
    private fun listing(node: SemanticsNode): SemanticsNode? =
        node.children.firstNotNullOfOrNull { listing(it) } ?: node.takeIf { SemanticsActions.ScrollToIndex in it.config }

    /**
     * With no profile handed over, MainActivity's Files tab opens the device's own files at their root: the rows lead
     * to a folder made for the test, where New folder makes a folder, and refuses a name already there.
     */
    @Test
    fun theFilesTabOpensTheLocalSourceWhereNewFolderMakesAFolder() {
        val dir = Files.createTempDirectory("files-start").toFile()
        File(dir, "a.txt").writeText("a")
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            val vm = ViewModelProvider(activity)[SftpViewModel::class.java]
            tap(activity, "Files")
            waitForTexts(activity) { "Actions" in it }
            assertEquals("local", vm.activeSession.value)
            for (name in dir.path.split('/').filter { it.isNotEmpty() }) {
                waitForTexts(activity) { vm.entries.value.any { it.name == name } }
                val index = vm.entries.value.indexOfFirst { it.name == name } + if (vm.currentPath.value == "/") 0 else 1
                listing(root(activity))!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
                tap(activity, name)
            }
            waitForTexts(activity) { "a.txt" in it }
            for (attempt in 0 until 2) {
                tap(activity, "Actions")
                tap(activity, "New folder")
                answerDialog(activity, "made", "Create")
            }
            val shown = waitForTexts(activity) { "Create folder failed: made already exists" in it }
            assertTrue(shown.toString(), File(dir, "made").isDirectory && "Create folder failed: made already exists" in shown)
        } finally {
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            dir.deleteRecursively()
        }
    }

    private fun onLocalFolder(body: (MainActivity, File) -> Unit) {
        val dir = Files.createTempDirectory("files-local").toFile()
        File(dir, "a.txt").writeText("a")
        File(dir, "sub").mkdir()
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            waitForTexts(activity) { "Files" in it }
            tap(activity, "Files")
            ViewModelProvider(activity)[SftpViewModel::class.java].openProfile("local", dir.path)
            waitForTexts(activity) { "a.txt" in it && "Actions" in it }
            body(activity, dir)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            dir.deleteRecursively()
        }
    }

    private fun tap(activity: MainActivity, text: String) {
        waitForTexts(activity) { clickable(root(activity), text) != null }
        clickable(root(activity), text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun longPress(activity: MainActivity, text: String) {
        clickable(root(activity), text)!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Types [text] into the shown dialog's field and presses its [button]. */
    private fun answerDialog(activity: MainActivity, text: String, button: String) {
        waitForTexts(activity) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = dialogRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner
        dialog.getAllSemanticsNodes(true).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
        dialog.getAllSemanticsNodes(true).first { SemanticsActions.OnClick in it.config && button in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Serves a folder holding docs/a.txt (rw-r--r--) over SFTP (MINA sshd on 127.0.0.1; without [sftp], over scp and the shell only), connects the saved profile "Box" from
     * MainActivity's Connections row, opens /docs on the Files tab and hands the activity and the served folder on.
     */
    private fun onSftpFolder(sftp: Boolean = true, body: (MainActivity, java.nio.file.Path) -> Unit) {
        LoopbackSshd.noteProviders()
        val dir = Files.createTempDirectory("files-sftp")
        Files.createDirectories(dir.resolve("docs"))
        Files.write(dir.resolve("docs/a.txt"), "a".toByteArray())
        Files.setPosixFilePermissions(dir.resolve("docs/a.txt"), PosixFilePermissions.fromString("rw-r--r--"))
        val server = LoopbackSshd.start {
            if (sftp) {
                subsystemFactories = listOf(SftpSubsystemFactory())
                fileSystemFactory = VirtualFileSystemFactory(dir)
            } else {
                // scp, as the shell, works on the machine's own paths.
                commandFactory = ScpCommandFactory.Builder().withDelegate(ProcessShellCommandFactory.INSTANCE).build()
            }
            shellFactory = ShellFactory { channel -> ProcessShellFactory("/bin/sh", "/bin/sh").createShell(channel) }
        }
        val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
        runBlocking {
            (component.profileRepository2Provider.get() as ProfileRepository2)
                .encryptAndSave(ConnectionsViewModelTest.loopbackProfile(server.port, false, false))
        }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val connections = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
        try {
            waitForTexts(activity) { "Box" in it }
            clickable(root(activity), "Box")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
            for (i in 0 until 1500) {
                if (connections.connectionStates.value["p-1"] == ConnectionState.CONNECTED) break
                if (prompter.pending.value != null) prompter.respond(true)
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            waitForTexts(activity) { "Files" in it }
            clickable(root(activity), "Files")!!.config[SemanticsActions.OnClick].action!!.invoke()
            ViewModelProvider(activity)[SftpViewModel::class.java].openProfile("p-1", if (sftp) "/docs" else "$dir/docs")
            val shown = waitForTexts(activity) { "a.txt" in it && "Actions" in it }
            assertTrue(shown.toString() + connections.connectionStates.value + connections.errorMessage.value, "a.txt" in shown)
            body(activity, dir)
        } finally {
            connections.disconnect("p-1")
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            server.stop(true)
            LoopbackSshd.restoreProviders()
            dir.toFile().deleteRecursively()
        }
    }

    /** The link under [node] over the text [permissions]: a node acting on a tap whose parent's text holds them. */
    private fun permissionsLink(node: SemanticsNode, permissions: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { permissionsLink(it, permissions) } ?: node.takeIf { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.parent?.config?.getOrNull(SemanticsProperties.Text).orEmpty().any { permissions in it.text }
        }

    private fun dialogRoot(view: View): RootForTest? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { dialogRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The node under [node] that acts on a tap and is described (itself or its children) as [label]. */
    private fun described(node: SemanticsNode, label: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { described(it, label) } ?: node.takeIf { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && (listOf(n) + n.children).any {
                label in (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
            }
        }

    companion object {
        /** MainActivity with its Files tab showing the local folder [dir]; [dir] goes afterwards. */
        @JvmStatic
        fun onLocalFilesTab(dir: File, block: (MainActivity) -> Unit) {
            DesktopPageTest.rearmFrames()
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            try {
                val activity = controller.get()
                waitForTexts(activity) { "Files" in it }
                clickable(root(activity), "Files")!!.config[SemanticsActions.OnClick].action!!.invoke()
                ViewModelProvider(activity)[SftpViewModel::class.java].openProfile("local", dir.path)
                block(activity)
            } finally {
                controller.pause().stop().destroy()
                Thread.sleep(100)
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                dir.deleteRecursively()
            }
        }
    }
}
