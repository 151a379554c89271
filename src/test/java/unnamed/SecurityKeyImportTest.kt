package unnamed

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The importable-keys dialog's confirm (ActionButtonsLambda kind 1): only the chosen keys, named, and duplicates counted. */
@RunWith(RobolectricTestRunner::class)
class SecurityKeyImportTest {
    private fun credential(id: String, user: String?, seed: Byte): DiscoveredSkCredential {
        val blob = ByteArray(40) { (it + seed).toByte() }
        return DiscoveredSkCredential(id, "ssh:", "sk-ssh-ed25519@openssh.com", "SHA256:$id",
            ConnectResult2("sk-ssh-ed25519@openssh.com", blob, user ?: "", ByteArray(16) { seed }, 1), user)
    }

    private fun awaitMessage(model: KeyManagerViewModel): String {
        val deadline = System.currentTimeMillis() + 20_000
        while (model.errorState.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model.errorState.value!!.also { model.errorState.value = null }
    }

    @Test
    fun onlyChosenKeysAreKeptUnderTheirNamesAndASecondImportCountsThemAsSaved() {
        val context = RuntimeEnvironment.getApplication()
        val database = SshKeyRepositoryTest.database("sk-import.db")
        val model = KeyManagerViewModelTest.model(context, database, KeyStore2(database), "sk-import")
        val offered = listOf(credential("0", "alice", 1), credential("1", null, 2), credential("2", "carol", 3))
        val dialog = mutableStateOf(true)

        ActionButtonsLambda(model, dialog, 1).invoke(offered, setOf("0", "1"), mapOf("0" to "  ", "2" to "unused"))
        assertEquals("Imported 2 resident SSH keys", awaitMessage(model))
        assertFalse(dialog.value)
        val labels = kotlinx.coroutines.runBlocking { model.keyDao.dao.getAll() }.map { it.label }.sorted()
        assertEquals(listOf("FIDO2: ssh:", "alice"), labels)

        ActionButtonsLambda(model, dialog, 1).invoke(offered, listOf("1"), emptyMap<String, String>())
        assertEquals("Already saved: 1 key", awaitMessage(model))
        database.close()
    }
}
