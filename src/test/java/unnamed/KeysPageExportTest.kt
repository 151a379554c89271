package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.StringReader
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.AuthorizedKeyEntry
import org.apache.sshd.common.config.keys.KeyUtils
import org.apache.sshd.common.config.keys.PublicKeyEntryResolver
import org.bouncycastle.openssl.PEMKeyPair
import org.bouncycastle.openssl.PEMParser
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * The Keys page's exports (UriPickHandler, ExportHandler, KeyExportAction): a row's Export private key
 * has the key's PEM written to the document picked under its file name; Import certificate attaches
 * a picked file, which Export certificate then writes out, and Remove certificate takes off (each started as
 * the row's menu item starts it).
 */
@RunWith(RobolectricTestRunner::class)
class KeysPageExportTest {
    private fun storeKey(label: String): SshKeyRepository {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val keys = component.sshKeyRepositoryProvider.get() as SshKeyRepository
        val generated = SharedHelpers2.generateKeyPair(KeyType.ECDSA_384, label)
        runBlocking {
            keys.storeKey(KeyRecord(label = label, algorithm = "ecdsa-sha2-nistp384", privateKeyBytes = generated.privateKeyBytes,
                publicKey = generated.publicKeyOpenSsh, fingerprint = generated.fingerprintSha256, hardwareBacked = false, hardwareAlias = null))
        }
        return keys
    }

    private fun onKeysPage(label: String, body: (MainActivity) -> Unit) {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Keys")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { label in it }
            assertTrue(shown.toString(), label in shown)
            body(activity)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * What the row's actions menu item of [kind] runs (KeyModelAction over the page's view model and
     * the listed key): the menu itself is a popup whose position polling never lets the paused main
     * looper go idle (as KeyDetailContentTest notes), so its item's action is run as the item runs it.
     */
    private fun menuItem(activity: MainActivity, label: String, kind: Int) {
        val model = ViewModelProvider(activity)[KeyManagerViewModel::class.java]
        val key = model.keys.value.first { it.label == label }
        KeyModelAction(model, key, kind.toByte()).produce()
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }

    /** Answers the picker the page started last with [uri]; returns the picker's intent. */
    private fun answerPicker(activity: MainActivity, uri: Uri): Intent {
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        for (i in 0 until 200) {
            picker = shadowOf(activity).nextStartedActivityForResult
            if (picker != null) break
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        picker ?: throw AssertionError("no picker started")
        activity.activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(uri))
        return picker.intent
    }

    @Test
    fun exportPrivateKeyWritesTheKeysPemToThePickedDocument() {
        val keys = storeKey("work laptop")
        onKeysPage("work laptop") { activity ->
            // The row's Export private key (KeyModelAction kind 3) leaves the key's id pending for the page's launcher.
            menuItem(activity, "work laptop", 3)
            val uri = Uri.parse("content://test/exports/id_work_laptop")
            val file = ByteArrayOutputStream()
            shadowOf(activity.contentResolver).registerOutputStream(uri, file)
            val picker = answerPicker(activity, uri)
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
            assertEquals("application/x-pem-file", picker.type)
            assertEquals("id_work_laptop", picker.getStringExtra(Intent.EXTRA_TITLE))

            val shown = waitForTexts(activity) { "Private key exported" in it }
            assertTrue(shown.toString(), "Private key exported" in shown)
            val key = runBlocking { keys.listKeys() }.single()
            val pem = PEMParser(StringReader(file.toString(Charsets.UTF_8))).readObject() as PEMKeyPair
            val exported = JcaPEMKeyConverter().getKeyPair(pem).public
            val line = AuthorizedKeyEntry.parseAuthorizedKeyEntry(key.publicKeyOpenSsh).resolvePublicKey(null, PublicKeyEntryResolver.IGNORING)
            assertTrue(KeyUtils.compareKeys(line, exported))
        }
    }

    @Test
    fun anImportedCertificateIsAttachedAndExportedToThePickedDocument() {
        val keys = storeKey("ci")
        val certificate = "ecdsa-sha2-nistp384-cert-v01@openssh.com AAAAtest ci\n".toByteArray()
        onKeysPage("ci") { activity ->
            menuItem(activity, "ci", 6)
            val source = Uri.parse("content://test/picked/ci-cert.pub")
            shadowOf(activity.contentResolver).registerInputStream(source, ByteArrayInputStream(certificate))
            val opened = answerPicker(activity, source)
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, opened.action)
            var shown = waitForTexts(activity) { "Certificate imported" in it }
            assertTrue(shown.toString(), "Certificate imported" in shown)
            val id = runBlocking { keys.listKeys() }.single().id
            assertArrayEquals(certificate, runBlocking { keys.getPublicKey(id) })

            menuItem(activity, "ci", 7)
            val target = Uri.parse("content://test/exports/id_ci-cert.pub")
            val file = ByteArrayOutputStream()
            shadowOf(activity.contentResolver).registerOutputStream(target, file)
            val created = answerPicker(activity, target)
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, created.action)
            assertEquals("application/octet-stream", created.type)
            assertEquals("id_ci-cert.pub", created.getStringExtra(Intent.EXTRA_TITLE))
            shown = waitForTexts(activity) { "Certificate exported" in it }
            assertTrue(shown.toString(), "Certificate exported" in shown)
            assertArrayEquals(certificate, file.toByteArray())
        }
    }

    /** Remove certificate takes the attached certificate off the key and says so in the page's message bar. */
    @Test
    fun removeCertificateTakesItOffAndSaysSo() {
        val keys = storeKey("ci")
        val id = runBlocking { keys.listKeys() }.single().id
        runBlocking { keys.updateCertificate(id, "ecdsa-sha2-nistp384-cert-v01@openssh.com AAAAtest ci\n".toByteArray()) }
        onKeysPage("ci") { activity ->
            menuItem(activity, "ci", 0)
            val shown = waitForTexts(activity) { "Certificate removed" in it }
            assertTrue(shown.toString(), "Certificate removed" in shown)
            assertEquals(null, runBlocking { keys.getPublicKey(id) })
        }
    }
}
