/*
 * Collects flow values for an SSH connection service, and the constructor used decides which of
 * three reactions runs. Kind 0 reacts to network state. When the network becomes available, it
 * asks the session repository to reconnect each disconnected or errored session whose reconnect
 * policy allows reconnecting on a network change, then runs every revive hook. Kind 1 reposts the
 * service's notification on each emission. Kind 2 reposts it only while some tunnel has forwards
 * or some keep-alive is active. Notification failures are swallowed so the collector keeps
 * running.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.util.Log;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import sh.haven.core.ssh.SshConnectionService;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConnectionCollector implements FlowCollector {
    /**
     * Set by the constructor: 0 from the service-only one, 1 when the scope comes first, 2 when
     * the service comes first.
     */
    public final byte kind;
    public final SshConnectionService service;

    public ConnectionCollector(SshConnectionService sshConnectionService) {
        this.kind = (byte) 0;
        this.service = sshConnectionService;
    }

    public ConnectionCollector(CoroutineScope coroutineScope2, SshConnectionService sshConnectionService) {
        this.kind = (byte) 1;
        this.service = sshConnectionService;
    }

    public ConnectionCollector(SshConnectionService sshConnectionService, CoroutineScope coroutineScope2) {
        this.kind = (byte) 2;
        this.service = sshConnectionService;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        SshConnectionService sshConnectionService = this.service;
        switch (this.kind) {
            case (byte) 0:
                obj = (NetworkState) obj;
                if (obj instanceof Available) {
                    Log.d("SshConnectionService", "Network available — requesting reconnect for disconnected sessions");
                    SessionRepository sessionRepository = sshConnectionService.sessionManager;
                    // An unset sessionManager is reported as an uninitialized property error
                    // rather than being iterated.
                    if (sessionRepository == null) {
                        Objects2.throwUninitializedProperty("sessionManager");
                        throw null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) sessionRepository.sessionsState.getValue()).entrySet()) {
                        String key = (String) entry.getKey();
                        SessionRecord sessionRecord = (SessionRecord) entry.getValue();
                        Constants constants = sessionRecord.config;
                        // Sessions without a config are skipped, since the reconnect policy is
                        // read from it.
                        if (constants != null) {
                            // Only sessions in the DISCONNECTED or ERROR state are candidates;
                            // sessions in any other state are left alone.
                            if (AndroidHelpers.listOfAll(new ConnectionState9[]{ConnectionState9.DISCONNECTED, ConnectionState9.ERROR}).contains(sessionRecord.state)) {
                                ReconnectPolicy reconnectPolicy = constants.reconnectPolicy;
                                // Both flags must be set; autoReconnect alone does not trigger a
                                // reconnect on a network change.
                                if (reconnectPolicy.autoReconnect && reconnectPolicy.onNetworkChange) {
                                    sessionRepository.reconnect(key);
                                }
                            }
                        }
                    }
                    // Revive hooks run after the session loop, and only for Available states; any
                    // other network state goes straight to the return.
                    Set set = sshConnectionService.reviveHooks;
                    if (set == null) {
                        Objects2.throwUninitializedProperty("reviveHooks");
                        throw null;
                    } else {
                        for (ReleasableTask releasableTask : (Set<ReleasableTask>) set) {
                            releasableTask.run();
                        }
                    }
                }
                return UnitHolder.INSTANCE;
            case (byte) 1:
                // Any failure while looking up the manager, building or posting is swallowed, so
                // one bad emission does not end the collection.
                try {
                    // Notification id 1 is reused, so each post replaces the previous notification
                    // instead of adding another.
                    NotificationManager systemService = sshConnectionService.getSystemService(NotificationManager.class);
                    if (systemService != null) {
                        systemService.notify(1, sshConnectionService.buildNotification());
                    }
                } catch (Throwable th) {
                }
                return UnitHolder.INSTANCE;
            default: {
                // The emitted value only signals that something changed; the decision below reads
                // the service, not the value.
                UnitHolder unitHolder = (UnitHolder) obj;
                Notification notificationBuildNotification = null;
                Iterable iterable = (Iterable) sshConnectionService.getTunnels();
                boolean forwarding = false;
                // An empty collection skips the loop; an iterable that is not a Collection is
                // always iterated.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    for (Object tunnel : iterable) {
                        if (!((TunnelEntry) tunnel).getForwards().isEmpty()) {
                            forwarding = true;
                            break;
                        }
                    }
                }
                // Forwarding tunnels are enough on their own; the keep-alive set is checked, and
                // must be initialized, only when no tunnel forwards.
                if (forwarding) {
                    notificationBuildNotification = sshConnectionService.buildNotification();
                } else {
                    Set set2 = sshConnectionService.keepAlives;
                    if (set2 == null) {
                        Objects2.throwUninitializedProperty("keepAlives");
                        throw null;
                    }
                    if (!set2.isEmpty()) {
                        for (Object keepAlive : set2) {
                            if (((KeepAliveEntry) keepAlive).isActive()) {
                                notificationBuildNotification = sshConnectionService.buildNotification();
                                break;
                            }
                        }
                    }
                }
                // When nothing forwards and no keep-alive is active, the notification stays null
                // and nothing is posted.
                if (notificationBuildNotification != null) {
                    try {
                        NotificationManager systemService2 = sshConnectionService.getSystemService(NotificationManager.class);
                        if (systemService2 != null) {
                            systemService2.notify(1, notificationBuildNotification);
                        }
                    } catch (Throwable th2) {
                    }
                }
                return UnitHolder.INSTANCE;
            }
        }
    }
}
