package sh.haven.core.ssh

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.BackgroundPresenceTracker
import unnamed.ConnectionCollector
import unnamed.ConnectionLogRepository
import unnamed.ConnectionState9
import unnamed.HavenAppComponent
import unnamed.HavenBaseApplication
import unnamed.KeepAliveEntry
import unnamed.LiveClientRegistry
import unnamed.NetworkMonitor
import unnamed.ReleasableTask
import unnamed.SshConnectionProbe
import unnamed.TunnelEntry
import unnamed.backgroundDropCollector

/**
 * The foreground service that keeps SSH sessions alive while the app is in the background. It
 * checks the sessions every few seconds and reconnects a dropped one whose policy asks for it,
 * reconnects dropped sessions and runs the revive hooks when the network comes back
 * ([SshConnectionProbe], [ConnectionCollector]), and stops once the registry has no session left.
 * A session that drops soon after the app went to the background ([backgroundPresenceTracker]) is
 * logged once to the connection log ([registrar]) with where the phone's background setting is
 * ([backgroundDropCollector]). [sessionManager], [reviveHooks], [backgroundPresenceTracker] and
 * [registrar] come from the app's component unless set before onCreate.
 */
class SshConnectionService : Service() {
    lateinit var sessionManager: LiveClientRegistry
    lateinit var reviveHooks: Set<ReleasableTask>

    /** The network the service follows; the device's default network unless the component set one. */
    lateinit var networkMonitor: NetworkMonitor

    /** What else holds the notification up while active (ConnectionCollector kind 2). */
    lateinit var keepAlives: Set<KeepAliveEntry>

    /** When the app last went to the background (the main window records it). */
    lateinit var backgroundPresenceTracker: BackgroundPresenceTracker

    /** The connection log a background drop is written to. */
    lateinit var registrar: ConnectionLogRepository

    /** The forwards held open over the sessions (desktop tabs' tunnels). */
    val tunnels: Collection<TunnelEntry>
        get() = sessionManager.tunnels.values

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        if (!this::sessionManager.isInitialized) {
            // The app's component hands the service its singletons: the session registry and the
            // revive hooks of start binding 168.
            val graph = (application as HavenBaseApplication).generatedComponent() as HavenAppComponent
            sessionManager = graph.liveClientRegistryProvider.get() as LiveClientRegistry
            @Suppress("UNCHECKED_CAST")
            reviveHooks = graph.scoped(168).get() as Set<ReleasableTask>
        }
        if (!this::backgroundPresenceTracker.isInitialized || !this::registrar.isInitialized) {
            val graph = (application as HavenBaseApplication).generatedComponent() as HavenAppComponent
            if (!this::backgroundPresenceTracker.isInitialized) backgroundPresenceTracker = graph.backgroundPresenceTracker
            if (!this::registrar.isInitialized) registrar = graph.connectionLogRepositoryProvider.get() as ConnectionLogRepository
        }
        if (!this::networkMonitor.isInitialized) networkMonitor = NetworkMonitor(this)
        startForeground(NOTIFICATION_ID, buildNotification())
        scope.launch {
            sessionManager.sessions.collect {
                if (!sessionManager.hasActivity()) {
                    Log.d(TAG, "No sessions left — stopping")
                    stopSelf()
                } else {
                    ConnectionCollector(this, this@SshConnectionService).emit(it)
                }
            }
        }
        scope.launch {
            sessionManager.sessions.collect(backgroundDropCollector())
        }
        scope.launch {
            while (isActive) {
                delay(CHECK_INTERVAL_MS)
                SshConnectionProbe(0, this@SshConnectionService).run(this)
            }
        }
        scope.launch {
            try {
                SshConnectionProbe(1, this@SshConnectionService).run(this)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w(TAG, "Network not followed: ${e.message}")
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /** The ongoing notification: how many sessions are connected. */
    fun buildNotification(): Notification {
        val manager = getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "SSH connections", NotificationManager.IMPORTANCE_LOW)
        )
        val connected = if (this::sessionManager.isInitialized) {
            sessionManager.sessions.value.values.count { it.state == ConnectionState9.CONNECTED }
        } else {
            0
        }
        return Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_upload_done)
            .setContentTitle("SSH connections")
            .setContentText("$connected connected")
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val TAG = "SshConnectionService"
        private const val CHANNEL_ID = "ssh_connections"
        private const val NOTIFICATION_ID = 1
        private const val CHECK_INTERVAL_MS = 5_000L
        private const val CHECK_TIMEOUT_MS = 5_000L
    }
}
