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
        val model = model(context, database, dao, "key-manager-test")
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

    companion object {
        /** The key manager's view model over a test database, with its settings in [store]. */
        @JvmStatic
        fun model(ctx: android.content.Context, database: ConnectionLogTest.SchemaDatabase, dao: KeyStore2, store: String): KeyManagerViewModel {
            val settings = AppSettingsStore(ctx, androidx.datastore.preferences.core.PreferenceDataStoreFactory.create {
                java.io.File(ctx.filesDir, "datastore/$store.preferences_pb")
            })
            return KeyManagerViewModel(
                SshKeyRepositoryTest.repository(database, dao), OidcSignInHelper(DiscoveryClient(ctx), HttpFetcher()),
                CredentialExporter(SshKeyRepository2(dao, ctx, PermissionBroker()),
                    MailAccountRepository(ConnectionProfileDao(database), ctx), TotpSecretRepository2(TotpSecretDao(database), ctx),
                    TotpStore(AppDependencies(database), ctx)),
                SuspendFlowHolder(SftpBinding(database)), HttpClient2(ctx, PhoneLinkSource()), SharedStatusHolder(), ctx,
                TotpSecretRepository(TotpSecretDao(database), ctx), AgeIdentityRepository(AppDependencies(database), ctx),
                SshIdentityRepository(SshIdentityDao(database), Context2(database), ctx), KeyBlobCipher, settings,
                BiometricAuthenticator(ctx), UiBus(),
            )
        }
    }
}
