package sh.haven.app.backup

import android.os.Looper
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.nio.file.Files
import java.time.Duration
import javax.crypto.AEADBadTagException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sh.haven.app.HavenApp
import sh.haven.core.stepca.CertRenewalWorkerTest
import unnamed.AppSettingsStore
import unnamed.ConnectionProfile
import unnamed.ConnectionUri
import unnamed.FlowSource
import unnamed.HavenAppComponent
import unnamed.HostKeyPrompter
import unnamed.IpPreference
import unnamed.LiveClientRegistry
import unnamed.LoopbackSshd
import unnamed.PasswordCredentials
import unnamed.ProfileRepository2
import unnamed.SshKey
import unnamed.TerminalController
import unnamed.TransportSelector

/**
 * The auto-sync worker, built by the app's own worker factory (start bindings 135, 132, 133, 134) and
 * run by WorkManager, pushes the sealed backup to an SSH profile's files on the test's sshd; pulled
 * back from there, it restores the profiles and keys into the emptied app, and only under its password.
 */
@RunWith(RobolectricTestRunner::class)
class BackupAutoSyncWorkerTest {
    @Test
    fun thePushedBackupRestoresIntoAnEmptyAppOnlyWithItsPassword() {
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val component = app.generatedComponent() as HavenAppComponent
        val settings = component.appSettingsStoreProvider.get() as AppSettingsStore
        val store = component.flowSourceProvider.get() as FlowSource
        val profiles = component.profileRepository2Provider.get() as ProfileRepository2
        val keys = component.getKeyStore2()
        val root = Files.createTempDirectory("backup-push")
        val server = LoopbackSshd.startSftp(root)
        val profile = ConnectionProfile("Backup box", "127.0.0.1", server.port, "alice", "SSH")
        val key = SshKey("k1", "laptop", "ssh-ed25519", byteArrayOf(1, 2, 3), "ssh-ed25519 AAAA", "SHA256:x", 100L,
            false, false, null, null, null, true, null, null)
        val live = component.liveClientRegistryProvider.get() as LiveClientRegistry
        try {
            runBlocking {
                profiles.encryptAndSave(profile)
                keys.upsert(key)
                settings.persistFlag("backupSyncEnabled", true)
                settings.setBackupPassword("pw")
                store.edit { it[stringPreferencesKey("backupSyncProfileId")] = profile.id }
                val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
                Thread {
                    repeat(1000) { if (prompter.pending.value == null) Thread.sleep(10) }
                    prompter.respond(true)
                }.apply { isDaemon = true }.start()
                live.connect(profile.id, ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret"),
                    listOf(), IpPreference.AUTO, null))
            }
            CertRenewalWorkerTest.initializeWorkManager(app, app.workManagerConfiguration)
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

            runBlocking {
                val files = (component.transportSelectorProvider.get() as TransportSelector).resolveTransport(profile.id)!!.backend
                val backup = files.readFile("haven-backup.enc")
                live.disconnect(profile.id)
                profiles.deleteProfile(profile.id)
                keys.deleteById(key.id)
                val restorer = component.terminalControllerProvider.get() as TerminalController
                assertThrows(AEADBadTagException::class.java) { runBlocking { restorer.restore(backup, "wrong") } }
                assertTrue(profiles.loadAllProfiles().isEmpty())

                restorer.restore(backup, "pw")
                assertEquals(listOf(profile), profiles.loadAllProfiles())
                assertEquals(listOf("laptop"), keys.listAll().map { it.label })
            }
        } finally {
            runBlocking { live.disconnect(profile.id) }
            server.stop(true)
            root.toFile().deleteRecursively()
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
