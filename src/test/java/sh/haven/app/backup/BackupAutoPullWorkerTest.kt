package sh.haven.app.backup

import android.os.Looper
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.google.gson.Gson
import java.nio.file.Files
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sh.haven.app.HavenApp
import sh.haven.app.widget.ConnectionsAppWidgetProviderTest
import sh.haven.core.stepca.CertRenewalWorkerTest
import unnamed.FileSystemFactory
import unnamed.FlowSource
import unnamed.HavenAppComponent
import unnamed.LoopbackSshd
import unnamed.ProfileRepository2
import unnamed.TerminalController

/**
 * The auto-pull worker fetches the sealed backup from the backup profile's rclone remote (the test's
 * sshd) and restores it only under its password: with a wrong one a scheduled run is retried and a
 * manual run fails, restoring nothing; with the right one the backup's profile comes back.
 */
@RunWith(RobolectricTestRunner::class)
class BackupAutoPullWorkerTest {
    @Test
    fun pullRestoresUnderItsPasswordAndAWrongPasswordFails() {
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val component = app.generatedComponent() as HavenAppComponent
        val served = Files.createTempDirectory("backup-pull").toFile()
        val saved = ConnectionsAppWidgetProviderTest.profile("p7", "Pulled", null, 0, null, "SSH")
        val document = JSONObject().put("version", 1).put("profiles", JSONArray().put(JSONObject(Gson().toJson(saved))))
        served.resolve("haven-backup.enc").writeBytes(TerminalController.seal(document.toString().toByteArray(), "pw"))
        val server = LoopbackSshd.startSftp(served.toPath())
        val rclone = component.fileSystemFactoryProvider.get() as FileSystemFactory
        val store = component.flowSourceProvider.get() as FlowSource
        val profiles = component.profileRepository2Provider.get() as ProfileRepository2
        CertRenewalWorkerTest.initializeWorkManager(app, app.workManagerConfiguration)
        try {
            rclone.initialize()
            rclone.rpc("config/create", JSONObject().put("name", "pullbox").put("type", "sftp")
                .put("parameters", JSONObject().put("host", "127.0.0.1").put("port", server.port.toString())
                    .put("user", "alice").put("pass", "secret"))
                .put("opt", JSONObject().put("obscure", true)))
            val remote = ConnectionsAppWidgetProviderTest.profile("r7", "Pull box", null, 0, null, "RCLONE")
            ConnectionsAppWidgetProviderTest.set(remote, "rcloneRemoteName", "pullbox")
            ConnectionsAppWidgetProviderTest.save(component.connectionProfileDao, remote)
            runBlocking {
                store.edit {
                    it[stringPreferencesKey("backupPassword")] = "wrong"
                    it[stringPreferencesKey("backupSyncProfileId")] = "r7"
                }
            }

            val scheduled = enqueue(app, false)
            val retried = await(app, scheduled) { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount >= 1 }
            assertEquals(1, retried.runAttemptCount)
            WorkManager.getInstance(app).cancelWorkById(scheduled)
            assertEquals(WorkInfo.State.FAILED, await(app, enqueue(app, true)) { it.state.isFinished }.state)
            assertNull(runBlocking { profiles.findProfile("p7") })

            runBlocking { store.edit { it[stringPreferencesKey("backupPassword")] = "pw" } }
            assertEquals(WorkInfo.State.SUCCEEDED, await(app, enqueue(app, true)) { it.state.isFinished }.state)
            assertEquals("Pulled", runBlocking { profiles.findProfile("p7") }!!.label)
            assertTrue(served.resolve("haven-backup.enc").exists())
        } finally {
            rclone.shutdown()
            server.stop(true)
            served.deleteRecursively()
            WorkManagerImpl.setDelegate(null)
            runBlocking {
                profiles.deleteProfile("p7")
                profiles.deleteProfile("r7")
                store.edit {
                    it.remove(stringPreferencesKey("backupPassword"))
                    it.remove(stringPreferencesKey("backupSyncProfileId"))
                }
            }
        }
    }

    private fun enqueue(app: HavenApp, manual: Boolean): UUID {
        val request = OneTimeWorkRequest.Builder(BackupAutoPullWorker::class.java)
            .setInputData(workDataOf("is_manual" to manual))
            .build()
        WorkManager.getInstance(app).enqueue(request)
        return request.id
    }

    private fun await(app: HavenApp, id: UUID, done: (WorkInfo) -> Boolean): WorkInfo {
        var info = WorkManager.getInstance(app).getWorkInfoById(id).get()
        for (i in 0 until 600) {
            if (info != null && done(info)) return info
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            info = WorkManager.getInstance(app).getWorkInfoById(id).get()
        }
        throw AssertionError("work $id still ${info?.state}")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun noteProviders() = LoopbackSshd.noteProviders()

        @JvmStatic
        @AfterClass
        fun restoreProviders() = LoopbackSshd.restoreProviders()
    }
}
