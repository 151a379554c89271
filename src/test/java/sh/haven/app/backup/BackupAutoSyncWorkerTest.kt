package sh.haven.app.backup

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import java.nio.file.Files
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sh.haven.app.HavenApp
import sh.haven.core.stepca.CertRenewalWorkerTest
import unnamed.AppSettingsStore
import unnamed.BackupPusher
import unnamed.CommandDispatcher
import unnamed.ConnectionLogRepository
import unnamed.ConnectionProfileDaoTest
import unnamed.FileBackendResolution
import unnamed.FlowSource
import unnamed.HavenAppComponent
import unnamed.LoopbackSshd
import unnamed.ProfileRepository2
import unnamed.SshClient
import unnamed.TerminalController

/** The auto-sync worker, run by WorkManager, pushes the sealed backup to the backup profile's files on the test's sshd. */
@RunWith(RobolectricTestRunner::class)
class BackupAutoSyncWorkerTest {
    @Test
    fun theWorkerPushesTheSealedBackupToTheProfilesFiles() {
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val component = app.generatedComponent() as HavenAppComponent
        val settings = component.appSettingsStoreProvider.get() as AppSettingsStore
        val store = component.flowSourceProvider.get() as FlowSource
        val saved = ConnectionProfileDaoTest.sshProfile()
        runBlocking {
            (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(saved)
            settings.persistFlag("backupSyncEnabled", true)
            settings.setBackupPassword("pw")
            store.edit { it[stringPreferencesKey("backupSyncProfileId")] = "backup" }
        }
        val root = Files.createTempDirectory("backup-push")
        val server = LoopbackSshd.startSftp(root)
        val client = SshClient()
        try {
            val files = LoopbackSshd.sftpFileSystem(client, server)
            // The backup profile's files as the transport selector would resolve them.
            val dispatcher = CommandDispatcher { id -> if (id == "backup") FileBackendResolution(files, null) else null }
            val pusher = BackupPusher(component.terminalControllerProvider.get() as TerminalController, dispatcher)
            val factory = object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                    BackupAutoSyncWorker(appContext, workerParameters, settings, pusher,
                        component.connectionLogRepositoryProvider.get() as ConnectionLogRepository)
            }
            CertRenewalWorkerTest.initializeWorkManager(app, Configuration.Builder().setWorkerFactory(factory).build())
            val request = OneTimeWorkRequest.Builder(BackupAutoSyncWorker::class.java).build()
            val workManager = WorkManager.getInstance(app)
            workManager.enqueue(request)
            var info: WorkInfo? = null
            for (i in 0 until 600) {
                shadowOf(Looper.getMainLooper()).idle()
                info = workManager.getWorkInfoById(request.id).get()
                if (info != null && info.state.isFinished) break
                Thread.sleep(50)
            }
            assertEquals(WorkInfo.State.SUCCEEDED, info!!.state)

            val document = JSONObject(String(TerminalController.open(Files.readAllBytes(root.resolve("haven-backup.enc")), "pw")))
            assertEquals(saved.label, document.getJSONArray("profiles").getJSONObject(0).getString("label"))
        } finally {
            client.disconnect()
            server.stop(true)
            WorkManagerImpl.setDelegate(null)
            // The preferences store outlives a test: the backup settings go again.
            runBlocking {
                store.edit {
                    it.remove(booleanPreferencesKey("backupSyncEnabled"))
                    it.remove(stringPreferencesKey("backupPassword"))
                    it.remove(stringPreferencesKey("backupSyncProfileId"))
                }
            }
            // Earlier tests' windows recompose on these settings: Compose's shared frame dispatch runs before this test ends.
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
