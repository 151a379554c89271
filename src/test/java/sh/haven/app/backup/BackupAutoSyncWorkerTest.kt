package sh.haven.app.backup

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.SshServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import sh.haven.app.HavenApp
import sh.haven.core.stepca.CertRenewalWorkerTest
import unnamed.AppSettingsStore
import unnamed.BackupRestoreJob
import unnamed.BackupSyncDone
import unnamed.BackupSyncFailed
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
import unnamed.settingsViewModel

/**
 * The app's auto-sync collector (HavenApp's start-up work, start binding 138) has WorkManager run the
 * auto-sync worker (start bindings 135, 132, 133, 134) when it is turned on and after each change, and
 * only then: the worker pushes the sealed backup to an SSH profile's files on the test's sshd; the
 * settings screen's backup sync (BackupRestoreJob) pulls it back from there and restores the profiles
 * and keys into the emptied app, and only under its password.
 */
@RunWith(RobolectricTestRunner::class)
class BackupAutoSyncWorkerTest {
    @Test
    fun autoSyncPushesOnlyWhenSomethingChangedAndThePushRestoresOnlyWithItsPassword() {
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val component = app.generatedComponent() as HavenAppComponent
        val profiles = component.profileRepository2Provider.get() as ProfileRepository2
        val keys = component.getKeyStore2()
        val root = Files.createTempDirectory("backup-push")
        val server = LoopbackSshd.startSftp(root)
        val profile = ConnectionProfile("Backup box", "127.0.0.1", server.port, "alice", "SSH")
        val key = SshKey("k1", "laptop", "ssh-ed25519", byteArrayOf(1, 2, 3), "ssh-ed25519 AAAA", "SHA256:x", 100L,
            false, false, null, null, null, true, null, null)
        val work = ConnectionProfile("Work box", "work.example", 22, "bob", "SSH")
        val pushed = root.resolve("haven-backup.enc")
        try {
            signIn(component, profile)
            runBlocking { profiles.encryptAndSave(work) }
            runBlocking { keys.upsert(key) }
            // The worker waits for a network: the device's one is up.
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
            // The app's start made its WorkManager unless an earlier test's was left: a second one over the
            // same database would run each work twice.
            if (WorkManagerImpl.getInstance()?.applicationContext !== app) {
                CertRenewalWorkerTest.initializeWorkManager(app, app.workManagerConfiguration)
            }

            runBlocking { (component.appSettingsStoreProvider.get() as AppSettingsStore).persistFlag("backupSyncEnabled", true) }
            val first = awaitPush(app, pushed, null)
            Thread.sleep(2000)
            shadowOf(Looper.getMainLooper()).idle()
            assertArrayEquals(first, Files.readAllBytes(pushed))
            runBlocking { keys.upsert(SshKey("k2", "desk", "ssh-ed25519", byteArrayOf(4), "ssh-ed25519 BBBB", "SHA256:y", 200L,
                false, false, null, null, null, true, null, null)) }
            awaitPush(app, pushed, first)

            // The app is emptied but for the backup's own profile; the settings screen's backup sync
            // pulls the backup from there and restores it, only under its password.
            runBlocking {
                profiles.deleteProfile(work.id)
                keys.deleteById("k1")
                keys.deleteById("k2")
            }
            val viewModel = settingsViewModel(app, component.appSettingsStoreProvider.get() as AppSettingsStore)
            runBlocking { BackupRestoreJob(viewModel, profile.id, "wrong", 1)() }
            assertEquals("Wrong password", (viewModel.backupSyncState.value as BackupSyncFailed).message)
            assertEquals(listOf(profile), runBlocking { profiles.loadAllProfiles() })
            assertTrue(runBlocking { keys.listAll() }.isEmpty())

            runBlocking { BackupRestoreJob(viewModel, profile.id, "pw", 1)() }
            assertTrue((viewModel.backupSyncState.value as BackupSyncDone).message.matches(Regex("Restored \\d+ items")))
            assertEquals(setOf(profile, work), runBlocking { profiles.loadAllProfiles() }.toSet())
            assertEquals(setOf("laptop", "desk"), runBlocking { keys.listAll() }.map { it.label }.toSet())
        } finally {
            cleanUp(component, profile, server, root)
        }
    }

    /** Saves [profile] as the backup target under the password "pw" and connects it to the test's sshd. */
    private fun signIn(component: HavenAppComponent, profile: ConnectionProfile) = runBlocking {
        val settings = component.appSettingsStoreProvider.get() as AppSettingsStore
        (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(profile)
        settings.setBackupPassword("pw")
        (component.flowSourceProvider.get() as FlowSource).edit { it[stringPreferencesKey("backupSyncProfileId")] = profile.id }
        val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
        Thread {
            repeat(1000) { if (prompter.pending.value == null) Thread.sleep(10) }
            prompter.respond(true)
        }.apply { isDaemon = true }.start()
        (component.liveClientRegistryProvider.get() as LiveClientRegistry).connect(profile.id,
            ConnectionUri("127.0.0.1", profile.port, "alice", PasswordCredentials("secret"), listOf(), IpPreference.AUTO, null))
    }

    /**
     * The pushed file once the auto-sync push work has finished and the file differs from [before]. Turning
     * auto-sync on also schedules the daily push, whose first run WorkManager starts at once beside the
     * push: that run has finished too once its next run is a day away.
     */
    private fun awaitPush(app: HavenApp, pushed: Path, before: ByteArray?): ByteArray {
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idle()
            val push = WorkManager.getInstance(app).getWorkInfosForUniqueWork("backup-auto-sync-push").get()
            val daily = WorkManager.getInstance(app).getWorkInfosForUniqueWork("backup-auto-sync-periodic").get()
            if (push.isNotEmpty() && push.all { it.state == WorkInfo.State.SUCCEEDED } && Files.exists(pushed) &&
                daily.all { it.state == WorkInfo.State.ENQUEUED && it.nextScheduleTimeMillis > System.currentTimeMillis() + 3_600_000 }) {
                val bytes = Files.readAllBytes(pushed)
                if (before == null || !bytes.contentEquals(before)) return bytes
            }
            Thread.sleep(50)
        }
        throw AssertionError("no backup pushed: " + WorkManager.getInstance(app).getWorkInfosForUniqueWork("backup-auto-sync-push").get()
            .map { "${it.state} ${it.runAttemptCount}" } + " " + Files.exists(pushed))
    }

    private fun cleanUp(component: HavenAppComponent, profile: ConnectionProfile, server: SshServer, root: Path) {
        runBlocking { (component.liveClientRegistryProvider.get() as LiveClientRegistry).disconnect(profile.id) }
        server.stop(true)
        root.toFile().deleteRecursively()
        WorkManagerImpl.setDelegate(null)
        // The preferences store outlives a test: the backup settings go again.
        runBlocking {
            (component.flowSourceProvider.get() as FlowSource).edit {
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
