package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** KnownHostsExporter writes the trusted host keys of known_hosts as JSON, by hostname. */
@RunWith(RobolectricTestRunner::class)
class KnownHostsExporterTest {
    @Test
    fun exportsTrustedHostsByHostname(): Unit = runBlocking {
        val database = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "export-test.db",
            { ConnectionLogTest.SchemaDatabase() }, RuntimeEnvironment.getApplication()).build()
        try {
            val store = HostKeyStore(database)
            store.replace(HostKeyEntry(0, "zeta.example", 22, "ssh-ed25519", "AAAAC3Nz", "SHA256:zz", 20L))
            store.replace(HostKeyEntry(0, "127.0.0.1", 2222, "ecdsa-sha2-nistp256", "AAAAE2Vj", "SHA256:aa", 10L))
            val json = KnownHostsExporter(ServerContext(store, 0)).exportOnIo()
            assertEquals(2, json.getInt("count"))
            val first = json.getJSONArray("hosts").getJSONObject(0)
            assertEquals("127.0.0.1", first.getString("hostname"))
            assertEquals(2222, first.getInt("port"))
            assertEquals("SHA256:aa", first.getString("fingerprint"))
            assertEquals(10L, first.getLong("firstSeen"))
        } finally {
            database.close()
        }
    }
}
