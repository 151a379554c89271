package unnamed

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.apache.sshd.common.config.keys.AuthorizedKeyEntry
import org.apache.sshd.common.config.keys.KeyUtils
import org.apache.sshd.common.config.keys.PublicKeyEntryResolver
import org.apache.sshd.common.config.keys.u2f.SkEcdsaPublicKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Security-key registration (KeyRegistrationTask kind 0) against the stand-in authenticator. */
@RunWith(RobolectricTestRunner::class)
class KeyRegistrationTaskTest {
    @Test
    fun passwordlessConfirmRegistersAnSkEcdsaKeyHoldingTheSecurityKeysCredential() {
        val context = RuntimeEnvironment.getApplication()
        val database = SshKeyRepositoryTest.database("key-registration.db")
        val model = KeyManagerViewModelTest.model(context, database, KeyStore2(database), "key-registration")
        val dialog = mutableStateOf(true)

        ActionButtonsLambda(model, dialog, 0).invoke("  ", KeyType.ED25519, true)
        val deadline = System.currentTimeMillis() + 20_000
        while (model.keys.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val key = model.keys.value.single()
        assertEquals("FIDO2 key", key.label)
        assertEquals("sk-ecdsa-sha2-nistp256@openssh.com", key.keyType)
        val line = AuthorizedKeyEntry.parseAuthorizedKeyEntry(key.publicKeyOpenSsh)
            .resolvePublicKey(null, PublicKeyEntryResolver.FAILING) as SkEcdsaPublicKey
        assertEquals("ssh:", line.appName)
        assertTrue(KeyUtils.compareKeys((model.settings.transport as SecurityKey).credentials.values.single().public, line.delegatePublicKey))
        assertEquals(KeyUtils.getFingerPrint(line), key.fingerprintSha256)
        assertEquals("Registered \"FIDO2 key\" on the security key", model.confirmState.value)
        assertFalse(dialog.value)
        assertFalse(model.busyState.value)
        database.close()
    }

    @Test
    fun aPinForAKeyWithoutOneFailsTheRegistrationAndKeepsNothing() {
        val context = RuntimeEnvironment.getApplication()
        val database = SshKeyRepositoryTest.database("key-registration-pin.db")
        val model = KeyManagerViewModelTest.model(context, database, KeyStore2(database), "key-registration-pin")

        runBlocking { KeyRegistrationTask(model, "token", true, "1234").invoke(this) }

        assertTrue(model.errorState.value!!.startsWith("Security key registration failed: CTAP2_ERR_PIN_NOT_SET"))
        assertTrue(runBlocking { model.keyDao.dao.getAll() }.isEmpty())
        assertTrue((model.settings.transport as SecurityKey).credentials.isEmpty())
        assertFalse(model.busyState.value)
        database.close()
    }
}
