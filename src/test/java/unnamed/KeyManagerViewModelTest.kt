package unnamed

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** The keys screen's view model stores a security key's public key once and lists it. */
@RunWith(RobolectricTestRunner::class)
class KeyManagerViewModelTest {
    @Test
    fun importedSecurityKeyIsListedAndNotStoredTwice() {
        val context = RuntimeEnvironment.getApplication()
        val database = SshKeyRepositoryTest.database("key-manager-test.db")
        val dao = KeyStore2(database)
        val settings = AppSettingsStore(context, androidx.datastore.preferences.core.PreferenceDataStoreFactory.create {
            java.io.File(context.filesDir, "datastore/key-manager-test.preferences_pb")
        })
        val model = KeyManagerViewModel(
            SshKeyRepositoryTest.repository(database, dao), OidcSignInHelper(DiscoveryClient(context), HttpFetcher()),
            CredentialExporter(SshKeyRepository2(dao, context, PermissionBroker()),
                MailAccountRepository(ConnectionProfileDao(database), context), TotpSecretRepository2(TotpSecretDao(database), context),
                TotpStore(AppDependencies(database), context)),
            SuspendFlowHolder(SftpBinding(database)), HttpClient2(context, PhoneLinkSource()), SharedStatusHolder(), context,
            TotpSecretRepository(TotpSecretDao(database), context), AgeIdentityRepository(AppDependencies(database), context),
            SshIdentityRepository(SshIdentityDao(database), Context2(database), context), KeyBlobCipher, settings,
            BiometricAuthenticator(context), UiBus(),
        )
        val generated = SharedHelpers2.generateKeyPair(KeyType.ED25519, "yubikey")
        val blob = Base64.getDecoder().decode(generated.publicKeyOpenSsh.split(" ")[1])
        val key = PublicKeyData("ssh-ed25519", blob)

        assertNull(runBlocking { model.importKey(key, "YubiKey 5") })
        val stored = runBlocking { model.importKey(key, "again") }

        assertEquals("YubiKey 5", stored!!.label)
        assertEquals(generated.fingerprintSha256, stored.fingerprintSha256)
        val deadline = System.currentTimeMillis() + 10_000
        while (model.keys.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("YubiKey 5"), model.keys.value.map { it.label })
        assertEquals("id_YubiKey_5", model.keyFileName(stored.id))
        database.close()
    }
}
