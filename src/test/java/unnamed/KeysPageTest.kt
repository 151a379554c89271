package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.security.KeyPairGenerator
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyPairResourceWriter
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts

/** The main window's Keys tab (KeyScreensKt.keysPage) lists a stored key; its add sheet's Generate key dialog generates and lists another; Import key file reads a picked key file. */
@RunWith(RobolectricTestRunner::class)
class KeysPageTest {
    @Test
    fun theKeysTabListsAStoredKeyAndItsGenerateDialogAddsOne() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val keys = component.sshKeyRepositoryProvider.get() as SshKeyRepository
        val generated = SharedHelpers2.generateKeyPair(KeyType.ED25519, "laptop")
        runBlocking {
            keys.storeKey(KeyRecord(label = "laptop", algorithm = "ssh-ed25519", privateKeyBytes = generated.privateKeyBytes,
                publicKey = generated.publicKeyOpenSsh, fingerprint = generated.fingerprintSha256, hardwareBacked = false, hardwareAlias = null))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
            var shown = waitForTexts(activity) { "laptop" in it }
            assertTrue(shown.toString(), "laptop" in shown)
            // The Add button's sheet has the Generate key row; the new-key dialog replaces the sheet.
            KeysPageSheetTest.openSheetRow(activity, "Generate key")
            KeysPageSheetTest.waitForDialog { clickable(it, "Generate") != null }
            val dialog = dialogRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner
            dialog.getAllSemanticsNodes(true).first { SemanticsActions.SetText in it.config }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("desktop"))
            ShadowLooper.idleMainLooper()
            dialog.getAllSemanticsNodes(true).first { SemanticsActions.OnClick in it.config && "Generate" in texts(it) }
                .config[SemanticsActions.OnClick].action!!.invoke()

            shown = waitForTexts(activity) { "desktop" in it }
            assertTrue(shown.toString(), "desktop" in shown)
            val stored = runBlocking { keys.listKeys() }
            assertEquals(listOf("desktop", "laptop"), stored.map { it.label }.sorted())
            assertEquals("ssh-ed25519", stored.first { it.label == "desktop" }.keyType)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** With nothing in the vault the Keys tab's list shows its empty state (vaultEmptyState). */
    @Test
    fun anEmptyVaultShowsTheEmptyState() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { "No keys yet" in it }
            assertTrue(shown.toString(), "No keys yet" in shown)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /** The add sheet's Import key file opens the document picker; the picked private-key file is read, kept and listed under its comment. */
    @Test
    fun importKeyReadsThePickedFileAndListsTheKey() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val keys = component.sshKeyRepositoryProvider.get() as SshKeyRepository
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        val file = File.createTempFile("id_ecdsa", "").apply { deleteOnExit() }
        file.outputStream().use { OpenSSHKeyPairResourceWriter.INSTANCE.writePrivateKey(pair, "workstation", null, it) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { "Add" in it }
            KeysPageSheetTest.openSheetRow(activity, "Import key file")
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            activity.activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

            val shown = waitForTexts(activity) { "workstation" in it }
            assertTrue(shown.toString(), "workstation" in shown)
            assertEquals("ecdsa-sha2-nistp256", runBlocking { keys.listKeys() }.single().keyType)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun dialogRoot(view: View): RootForTest? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { dialogRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
