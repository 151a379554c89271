/*
 * Lists a directory at a fixed interval and compares the names with the previous listing. Each new
 * name that passes the optional filter is appended to the tracker as an event, and the poller then
 * tries to post a notification for it. The loop runs only while the coroutine scope is active and
 * the watcher's map still holds this exact tracker instance under key, so replacing or removing
 * the tracker stops it after the current sleep. The notification channel is created once per
 * watcher and remembered through its channelReady flag.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * MCP `watch_directory` listener. Polls a directory listing for new entries
 * (optionally only those whose lowercased name contains the filter), records
 * each one on the tracker and posts a system notification for it.
 */
class DirectoryWatchPoller(
    private val watcher: AgentWatcher,
    private val key: String,
    private val tracker: AgentWatcher.WatchTracker,
    private val pollIntervalSec: Int,
    private val nameFilter: String?,
    private val watchTitle: String,
    private val source: FileBackendResolution,
    private val path: String,
) {
    suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        // Seed with the current set so first poll only catches new arrivals.
        val initial = runCatching { source.backend.listDirectory(path) }
        // If the first listing fails, seen starts empty, so every entry from the first successful
        // poll is reported as new.
        var seen: Set<String> =
            if (initial.isSuccess) initial.getOrThrow().map { it.name }.toHashSet() else HashSet()

        // The check uses identity (===), so an equal but different tracker stored under the same
        // key also ends the loop.
        while (scope.isActive && watcher.trackers[key] === tracker) {
            // The interval is turned into milliseconds as a Long, so large values do not overflow
            // Int; because the sleep comes first, the first report waits a full interval.
            delay(pollIntervalSec * 1000L)
            // A failed listing skips the round and leaves seen as it was, so the next poll
            // compares against the last successful listing.
            val entries = runCatching { source.backend.listDirectory(path) }.getOrNull() ?: continue
            for (entry in entries) {
                if (entry.name in seen) continue
                // The name and the filter are both lowercased, so matching ignores case.
                // Skipped names still enter seen and are not reported later.
                if (nameFilter != null && !entry.name.lowercase().contains(nameFilter.lowercase())) continue
                // The counter and both deques are changed while holding the tracker's monitor, so
                // other code that locks the tracker sees them updated together.
                synchronized(tracker) {
                    val event = FileEvent(entry.name, entry.size, System.currentTimeMillis(), entry.isDirectory)
                    tracker.eventCount.incrementAndGet()
                    tracker.recentEvents.addLast(event)
                    tracker.pendingEvents.addLast(event)
                    // Both queues keep at most the last 100 events.
                    while (tracker.recentEvents.size > 100) {
                        tracker.recentEvents.removeFirst()
                    }
                    while (tracker.pendingEvents.size > 100) {
                        tracker.pendingEvents.removeFirst()
                    }
                }
                try {
                    if (!watcher.channelReady) {
                        val nm = watcher.context.getSystemService(
                            android.content.Context.NOTIFICATION_SERVICE,
                        ) as android.app.NotificationManager
                        nm.createNotificationChannel(
                            android.app.NotificationChannel(
                                "agent.watch.directory",
                                "Directory watch events",
                                android.app.NotificationManager.IMPORTANCE_DEFAULT,
                            ).apply { description = "New-entry events from MCP watch_directory watches" },
                        )
                        watcher.channelReady = true
                    }
                    val notifier = NotificationHelper2(watcher.context)
                    // If notifications are disabled, the event stays recorded but completedCount
                    // is not incremented, so that count covers only posted notifications.
                    if (notifier.notificationManager.areNotificationsEnabled()) {
                        val builder = NotificationBuilder(
                            watcher.context,
                            "agent.watch.directory",
                        )
                        builder.notification.icon = android.R.drawable.stat_notify_more
                        // watchTitle and tracker.url are joined with no separator before the
                        // length limit is applied.
                        builder.contentTitle = NotificationBuilder.limitLength("Watch: $watchTitle${tracker.url}")
                        builder.contentText = NotificationBuilder.limitLength("New: ${entry.name}")
                        // -1 is the low notification priority.
                        builder.priority = -1
                        builder.setFlag(android.app.Notification.FLAG_AUTO_CANCEL, true)
                        val notification = builder.build()
                        notifier.notify(
                            null,
                            tracker.tag.hashCode(),
                            notification,
                        )
                        tracker.completedCount.incrementAndGet()
                    }
                } catch (e: SecurityException) {}
            }
            // seen becomes the full current listing, so a name that disappears and later comes
            // back is reported again.
            seen = entries.map { it.name }.toHashSet()
        }
    }
}
