package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.RoomDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The connections view model's profile statuses through the first commit's ConnectionStateMerger
 * kind 0: a connected SSH session's profile shows connected, a connecting one connecting; a mosh
 * session of the same profile, read after the SSH sessions, takes its place. The Reticulum, SMB,
 * serial and guest managers' sessions show their profiles' statuses too; among the second array's
 * sources (SMB, Bluetooth, BLE, guests) a profile keeps the most connected status.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileStatusMergeTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "status-merge-test.db",
        { ConnectionLogTest.SchemaDatabase() }, context).build()

    @After
    fun close() {
        database.close()
        context.deleteDatabase("status-merge-test.db")
    }

    private val file = File(context.filesDir, "datastore/status-merge-test.preferences_pb")
    private val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(null, emptyList(),
        CoroutineScope(Dispatchers.IO + Job())) { file })
    private val logs = ConnectionLogRepository(ConnectionLogDatabase(database), settings)
    private val ssh = LiveClientRegistry(HostKeyPrompter(HostKeyStore(database)), logs, EventBus())
    private val mosh = SessionManager2(context)
    private val smb = ConnectionManager()
    private val bt = BtSerialSessionManager(context)
    private val ble = BleSessionManager(context)
    private val transport = NativeReticulumTransport()
    private val reticulum = ConnectionRegistry(transport, PortForwardManager(transport))
    private val guests = ProxyRegistry(context, logs)
    private val viewModel = ConnectionsViewModel(ProfileRepository2(ConnectionProfileDao(database), DispatcherHolder(database),
        ItemLocalizer(PrimaryLabelSource(database), SecondaryLabelSource(database), context), context),
        ssh, mosh, ConnectionIdFactory(context), logs, settings, null, null, smb, bt, ble, reticulum, guests)

    @Test
    fun connectedSessionShowsItsProfileConnected() {

        ssh.attachTunnel(AuthProfile.NONE, ssh.createSession("p1", "work", SshClient()), "p1")
        ssh.createSession("p2", "other", SshClient())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf("p1" to ConnectionStatus.CONNECTED, "p2" to ConnectionStatus.CONNECTING), viewModel.profileStatuses.value)

        (mosh.sessionsState as MutableStateFlow<Map<String, SessionState9>>).update {
            mapOf("m1" to SessionState9("m1", "p1", "mosh", ConnectionState7.ERROR, null, 0, null, null, null, null, null, null))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectionStatus.ERROR, viewModel.profileStatuses.value["p1"])
    }

    @Test
    fun reticulumSessionShowsItsProfilesState() {
        reticulum.sessions.value = mapOf("r1" to SessionState("r1", "p3", "rns", ConnectionState.CONNECTED, "abcd", null, null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectionStatus.CONNECTED, viewModel.profileStatuses.value["p3"])
        reticulum.updateState("r1", ConnectionState.ERROR)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectionStatus.ERROR, viewModel.profileStatuses.value["p3"])
    }

    @Test
    fun smbConnectionShowsItsProfileConnecting() {
        smb.addConnection("p4", "files")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf("p4" to ConnectionStatus.CONNECTING), viewModel.profileStatuses.value)
    }

    @Test
    fun serialLinksOfOneProfileShowTheMostConnected() {
        val link = BtSerialSessionManager.startSession(bt, "p5", "hc-05", "00:11:22:33:44:55")
        BleSessionManager.startSession(ble, "p5", "nus", "66:77:88:99:AA:BB")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectionStatus.CONNECTING, viewModel.profileStatuses.value["p5"])
        bt.updateState(link, SessionStatus.CONNECTED)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectionStatus.CONNECTED, viewModel.profileStatuses.value["p5"])
        // The BLE link's failure, read after the Bluetooth one, does not lower the profile's status.
        ble.updateState(ble.sessionsState.value.keys.single(), BleConnectionState.ERROR)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectionStatus.CONNECTED, viewModel.profileStatuses.value["p5"])
    }

    @Test
    fun runningGuestShowsItsProfileConnected() {
        val id = guests.launch("p6", listOf("/bin/sh", "-c", "read line"))
        try {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(ConnectionStatus.CONNECTED, viewModel.profileStatuses.value["p6"])
        } finally {
            guests.disconnect(id)
        }
    }
}
