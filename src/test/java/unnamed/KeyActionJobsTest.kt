package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The key manager's jobs that KeyActionContinuation runs: age identities, SSH identities, TOTP secrets, certificates. */
@RunWith(RobolectricTestRunner::class)
class KeyActionJobsTest {
    private fun model(name: String): Pair<KeyManagerViewModel, ConnectionLogTest.SchemaDatabase> {
        val database = SshKeyRepositoryTest.database("$name.db")
        return KeyManagerViewModelTest.model(RuntimeEnvironment.getApplication(), database, KeyStore2(database), name) to database
    }

    @Test
    fun ageIdentityMadeUnderABlankNameIsDeleted() = runBlocking {
        val (model, database) = model("key-jobs-age")

        KeyActionContinuation(model, "  ", null, 7).invoke()
        val made = AppDependencies(database).listIdentities().single()
        assertEquals("age identity", made.name)
        assertTrue(made.publicKey.startsWith("age1"))

        KeyActionContinuation(model, made.uuid, null, 1).invoke()
        assertTrue(AppDependencies(database).listIdentities().isEmpty())
        database.close()
    }

    @Test
    fun sshIdentityIsDeleted() = runBlocking {
        val (model, database) = model("key-jobs-identity")
        val dao = SshIdentityDao(database)
        dao.insert(SshIdentity("i1", "Work", "bob", null, null, 5L))
        dao.insert(SshIdentity("i2", "Home", "amy", null, null, 6L))

        KeyActionContinuation(model, "i1", null, 3).invoke()

        assertEquals(listOf("i2"), dao.listIdentities().map { it.id })
        database.close()
    }

    @Test
    fun totpSecretIsDeleted() = runBlocking {
        val (model, database) = model("key-jobs-totp")
        model.statusSource.saveSecret(TotpEntry("t1", "Mail", TotpCodeTest.SHA1_SEED, null, null, "SHA1", 6, 30, 1L))

        KeyActionContinuation(model, "t1", null, 4).invoke()

        assertTrue(model.statusSource.getAllSecrets().isEmpty())
        database.close()
    }

    @Test
    fun removedCertificateIsGoneAndTheChecksRunAgain() = runBlocking {
        val (model, database) = model("key-jobs-cert")
        KeyStore2(database).upsert(SshKey("k1", "laptop", "ssh-ed25519", byteArrayOf(1), "ssh-ed25519 AAAA", "SHA256:x", 1L,
            false, false, byteArrayOf(7, 7), null, 2L, true, null, null))
        val tick = model.refreshTick.value

        KeyActionContinuation(model, "k1", null, 9).invoke()

        assertNull(model.keyDao.getPublicKey("k1"))
        assertEquals("Certificate removed", model.errorState.value)
        assertNotEquals(tick, model.refreshTick.value)
        database.close()
    }

    @Test
    fun hardwareKeyWithoutAKeystoreShowsTheFailureAndKeepsNothing() = runBlocking {
        val (model, database) = model("key-jobs-hardware")
        model.selectedState.value = "earlier"

        KeyActionContinuation(model, "phone", null, 8).invoke()

        assertEquals("AndroidKeyStore not found", model.selectedState.value)
        assertTrue(model.keyDao.dao.getAll().isEmpty())
        assertEquals(false, model.busyState.value)
        database.close()
    }
}
