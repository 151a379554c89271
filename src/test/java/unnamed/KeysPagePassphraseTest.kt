package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import com.jcraft.jsch.JSch
import com.jcraft.jsch.KeyPair
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity

/**
 * A key row's Save passphrase (its menu runs the row's InputChangeHandler with true: the key is left
 * pending, and the Keys page shows its passphrase dialog), then the dialog's Save (InputChangeHandler
 * kind 0): ContinuationJob 10 checks the passphrase against the key and stores it, or refuses a wrong one;
 * the toggle with false (Forget passphrase) clears it.
 * The menu itself is a popup whose position polling never lets the paused main looper go idle, so its
 * item's callback is run as the item runs it.
 */
@RunWith(RobolectricTestRunner::class)
class KeysPagePassphraseTest {
    private fun savePassphrase(privateKey: ByteArray, passphrase: String, check: (SshKeyRepository, KeyManagerViewModel, String) -> Unit) {
        val keys = ((RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent)
            .sshKeyRepositoryProvider.get() as SshKeyRepository
        runBlocking {
            keys.storeKey(KeyRecord(label = "work laptop", algorithm = "ecdsa-sha2-nistp256", privateKeyBytes = privateKey,
                publicKey = "ecdsa-sha2-nistp256 AAAA", fingerprint = "SHA256:test", hardwareBacked = false, hardwareAlias = null))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val model = ViewModelProvider(controller.get())[KeyManagerViewModel::class.java]
            val id = runBlocking { keys.listKeys() }.single().id
            val key = runBlocking { model.keyDao.dao.findKey(id) }!!
            val pending = mutableStateOf<Any?>(null)
            InputChangeHandler(key, model, pending).invoke(true)
            assertSame(key, pending.value)
            InputChangeHandler(model, key, pending, 0.toByte()).invoke(passphrase)
            assertNull(pending.value)
            for (i in 0 until 300) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                if (runBlocking { keys.getPassphrase(id) } != null || model.errorState.value != null) break
                Thread.sleep(10)
            }
            check(keys, model, id)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun encryptedKey(passphrase: String): ByteArray {
        val out = ByteArrayOutputStream()
        KeyPair.genKeyPair(JSch(), KeyPair.ECDSA, 256).writePrivateKey(out, passphrase.toByteArray())
        return out.toByteArray()
    }

    @Test
    fun theKeysPassphraseIsStoredThenForgotten() {
        savePassphrase(encryptedKey("hunter2"), "hunter2") { keys, model, id ->
            assertEquals("hunter2", runBlocking { keys.getPassphrase(id) })
            // Forget passphrase: the same toggle with false clears the stored passphrase at once.
            InputChangeHandler(runBlocking { model.keyDao.dao.findKey(id) }!!, model, mutableStateOf<Any?>(null)).invoke(false)
            for (i in 0 until 300) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                if (runBlocking { keys.getPassphrase(id) } == null) break
                Thread.sleep(10)
            }
            assertNull(runBlocking { keys.getPassphrase(id) })
        }
    }

    @Test
    fun aWrongPassphraseIsRefusedAndNotStored() {
        savePassphrase(encryptedKey("hunter2"), "letmein") { keys, model, id ->
            assertEquals("Incorrect passphrase", model.errorState.value)
            assertNull(runBlocking { keys.getPassphrase(id) })
        }
    }
}
