package unnamed

import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A key of each kind generated, its private key exported and imported again into another key list: the same public key comes back. */
@RunWith(RobolectricTestRunner::class)
class KeyExportImportRoundTripTest {
    private fun awaitKeys(model: KeyManagerViewModel, count: Int) {
        val deadline = System.currentTimeMillis() + 30_000
        while (model.keys.value.size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun exportedKeysImportAgainWithTheirPublicKey() {
        val context = RuntimeEnvironment.getApplication()
        val source = SshKeyRepositoryTest.database("key-roundtrip-source.db")
        val target = SshKeyRepositoryTest.database("key-roundtrip-target.db")
        val generator = KeyManagerViewModelTest.model(context, source, KeyStore2(source), "key-roundtrip-source")
        val importer = KeyManagerViewModelTest.model(context, target, KeyStore2(target), "key-roundtrip-target")

        KeyType.values().forEachIndexed { index, type ->
            ActionButtonsLambda(generator, mutableStateOf(true), 0).invoke("key-$type", type, false)
            awaitKeys(generator, index + 1)
            val key = generator.keys.value.single { it.label == "key-$type" }
            val uri = Uri.parse("content://test/id_$index")
            val file = ByteArrayOutputStream()
            shadowOf(context.contentResolver).registerOutputStream(uri, file)
            runBlocking { KeyExportAction(1, generator, key.id, context, uri).invoke() }
            assertEquals("Private key exported", generator.errorState.value)

            runBlocking { ImportKeyFileCoroutine(importer, file.toByteArray()).run() }
            assertEquals("$type: ${importer.selectedState.value}", "Key imported", importer.errorState.value)
            awaitKeys(importer, index + 1)
            val imported = importer.keys.value.single { it.fingerprintSha256 == key.fingerprintSha256 }
            assertEquals(key.keyType, imported.keyType)
            assertEquals(key.publicKeyOpenSsh.split(" ")[1], imported.publicKeyOpenSsh.split(" ")[1])
        }
        source.close()
        target.close()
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
