package unnamed

import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import java.io.ByteArrayOutputStream
import java.io.StringReader
import java.security.KeyPairGenerator
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.AuthorizedKeyEntry
import org.apache.sshd.common.config.keys.KeyUtils
import org.apache.sshd.common.config.keys.PublicKeyEntryResolver
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyPairResourceWriter
import org.bouncycastle.openssl.PEMKeyPair
import org.bouncycastle.openssl.PEMParser
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The key manager's jobs: a key generated from the new-key dialog and exported; a key file imported. */
@RunWith(RobolectricTestRunner::class)
class KeyManagerJobsTest {
    private fun awaitKeys(model: KeyManagerViewModel, count: Int) {
        val deadline = System.currentTimeMillis() + 20_000
        while (model.keys.value.size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun generatedKeyIsKeptAndItsExportedPrivateKeyMatchesItsPublicLine() {
        val context = RuntimeEnvironment.getApplication()
        val database = SshKeyRepositoryTest.database("key-jobs-generate.db")
        val model = KeyManagerViewModelTest.model(context, database, KeyStore2(database), "key-jobs-generate")
        val dialog = mutableStateOf(true)

        ActionButtonsLambda(model, dialog, 0).invoke("laptop", KeyType.ECDSA_384, false)
        awaitKeys(model, 1)

        assertFalse(dialog.value)
        val key = model.keys.value.single()
        assertEquals("laptop", key.label)
        assertEquals("ecdsa-sha2-nistp384", key.keyType)
        val uri = Uri.parse("content://test/id_laptop")
        val file = ByteArrayOutputStream()
        shadowOf(context.contentResolver).registerOutputStream(uri, file)
        runBlocking { KeyExportAction(1, model, key.id, context, uri).invoke() }

        assertEquals("Private key exported", model.errorState.value)
        val pem = PEMParser(StringReader(file.toString(Charsets.UTF_8))).readObject() as PEMKeyPair
        val exported = JcaPEMKeyConverter().getKeyPair(pem).public
        val line = AuthorizedKeyEntry.parseAuthorizedKeyEntry(key.publicKeyOpenSsh).resolvePublicKey(null, PublicKeyEntryResolver.IGNORING)
        assertTrue(KeyUtils.compareKeys(line, exported))
        assertEquals(KeyUtils.getFingerPrint(exported), key.fingerprintSha256)
        database.close()
    }

    @Test
    fun importedOpenSshKeyIsKeptOnceAndAMalformedFileIsRefused() {
        val context = RuntimeEnvironment.getApplication()
        val database = SshKeyRepositoryTest.database("key-jobs-import.db")
        val model = KeyManagerViewModelTest.model(context, database, KeyStore2(database), "key-jobs-import")
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        val file = ByteArrayOutputStream()
        OpenSSHKeyPairResourceWriter.INSTANCE.writePrivateKey(pair, "me@laptop", null, file)

        runBlocking { ImportKeyFileCoroutine(model, file.toByteArray()).run() }
        runBlocking { ImportKeyFileCoroutine(model, file.toByteArray()).run() }
        assertEquals("That key is already saved", model.errorState.value)
        runBlocking { ImportKeyFileCoroutine(model, "not a key".toByteArray()).run() }
        awaitKeys(model, 1)

        val key = model.keys.value.single()
        assertEquals("me@laptop", key.label)
        assertEquals(KeyUtils.getFingerPrint(pair.public), key.fingerprintSha256)
        assertTrue(model.selectedState.value!!.startsWith("Import failed: Not a private key this app reads"))
        database.close()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun noteProviders() = LoopbackSshd.noteProviders()

        @JvmStatic
        @AfterClass
        fun restoreProviders() = LoopbackSshd.restoreProviders()
    }
}
