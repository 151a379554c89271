package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.security.KeyPairGenerator
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyPairResourceWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The key list's paste (ConsentUiTask kind 11): a key on the clipboard is kept; blank or other text is refused. */
@RunWith(RobolectricTestRunner::class)
class KeyPasteTest {
    @Test
    fun aPastedKeyIsKeptAndOtherTextRefused() {
        val context = RuntimeEnvironment.getApplication()
        val database = SshKeyRepositoryTest.database("key-paste.db")
        val model = KeyManagerViewModelTest.model(context, database, KeyStore2(database), "key-paste")
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        val sheet = Snapshots.mutableStateOf(true)
        val paste = ConsentUiTask(context, model, "Clipboard is empty", "Not a key", sheet, 11.toByte())

        clipboard.setPrimaryClip(ClipData.newPlainText("key", "  "))
        paste.produce()
        assertEquals("Clipboard is empty", model.selectedState.value)
        assertEquals(false, sheet.value)

        clipboard.setPrimaryClip(ClipData.newPlainText("key", "hello"))
        paste.produce()
        assertEquals("Not a key", model.selectedState.value)

        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        val text = ByteArrayOutputStream().also { OpenSSHKeyPairResourceWriter.INSTANCE.writePrivateKey(pair, "me@laptop", null, it) }
        clipboard.setPrimaryClip(ClipData.newPlainText("key", text.toString(Charsets.UTF_8)))
        paste.produce()
        val deadline = System.currentTimeMillis() + 20_000
        while (model.keys.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("me@laptop"), model.keys.value.map { it.label })
        database.close()
    }
}
