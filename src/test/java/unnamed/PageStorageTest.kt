package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Binding 159: a TLS pin saved for a host and port is read back, and a new save replaces it. */
@RunWith(RobolectricTestRunner::class)
class PageStorageTest {
    private val database = RoomDatabase.Builder(
        ConnectionLogTest.SchemaDatabase::class, "pins-test.db", { ConnectionLogTest.SchemaDatabase() },
        RuntimeEnvironment.getApplication(),
    ).build()

    @After
    fun close() = database.close()

    @Test
    fun pinIsKeptPerHostAndPortAndReplacedBySavingAgain() = runBlocking {
        val pins = PageStorage(IdentityRepository(database))
        pins.savePage(443, "kvm.local", "aa11")
        pins.savePage(443, "kvm.local", "bb22")
        assertEquals("bb22", pins.loadPage(443, "kvm.local"))
        assertNull(pins.loadPage(8443, "kvm.local"))
    }
}
