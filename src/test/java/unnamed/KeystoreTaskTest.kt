package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.security.GeneralSecurityException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The settings' keystore jobs: probing the two keysets and resetting one only from PERMANENT. */
@RunWith(RobolectricTestRunner::class)
class KeystoreTaskTest {

    private val context = RuntimeEnvironment.getApplication() as Context

    private fun viewModel(name: String): SettingsViewModel {
        val file = File(context.filesDir, "datastore/$name.preferences_pb")
        val store = AppSettingsStore(context, PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file })
        // A keyset cached by an earlier test's probe stands for that test's preferences.
        CertificateStore.cachedKeyset = null
        SshKeyKeystore.cachedKeyset = null
        val vm = settingsViewModel(context, store)
        // The view model's start probes both keystores on another thread; wait, so they set no status after this test's.
        for (i in 0 until 500) if (ShadowLog.getLogsForTag(vm.keystoreName).count { "keystore probe ->" in it.msg } < 2) Thread.sleep(10) else break
        return vm
    }

    @Test
    fun credentialResetFromPermanentMakesANewKeyset() {
        val vm = viewModel("keystore-reset")
        val sealed = CertificateStore.encrypt(context, "hunter2")
        vm.keystoreStatusFlow.value = KeystoreStatus.PERMANENT

        KeystoreTask(vm, null, 3).invokeSuspend(Unit)

        assertEquals(KeystoreStatus.NONE, vm.keystoreStatus.value)
        try {
            CertificateStore.decrypt(context, sealed)
            fail("a value sealed by the dropped keyset still opened")
        } catch (expected: GeneralSecurityException) {
        }
    }

    @Test
    fun credentialResetIsRefusedUnlessPermanent() {
        val vm = viewModel("keystore-refused")
        KeystoreTask(vm, null, 1).invokeSuspend(Unit)
        assertEquals(KeystoreStatus.NONE, vm.keystoreStatus.value)
        val sealed = CertificateStore.encrypt(context, "hunter2")

        KeystoreTask(vm, null, 3).invokeSuspend(Unit)

        assertEquals("hunter2", CertificateStore.decrypt(context, sealed))
    }

    @Test
    fun sshKeyProbeStoresItsKeysetAndResetReplacesIt() {
        val vm = viewModel("keystore-ssh")
        val prefs = context.getSharedPreferences("haven_ssh_key_keyset_prefs", 0)

        KeystoreTask(vm, null, 2).invokeSuspend(Unit)
        assertEquals(KeystoreStatus.NONE, vm.backupStatus.value)
        val first = prefs.getString("haven_ssh_key_keyset", null)
        assertNotNull(first)

        vm.backupStatusFlow.value = KeystoreStatus.PERMANENT
        KeystoreTask(vm, null, 4).invokeSuspend(Unit)

        assertEquals(KeystoreStatus.NONE, vm.backupStatus.value)
        assertNotEquals(first, prefs.getString("haven_ssh_key_keyset", null))
    }
}
