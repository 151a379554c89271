package unnamed

import android.os.Build
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import sh.haven.core.ssh.SshConnectionService

private const val BACKGROUND_DROP_WINDOW_MS: Long = 20_000

/**
 * Collects session snapshots and flags the background-drop signature: a session leaving
 * [ConnectionState9.CONNECTED] within [BACKGROUND_DROP_WINDOW_MS] of the app going to the background.
 *
 * It logs at most once per collector, so a flapping tunnel can't spam identical log lines.
 */
internal fun SshConnectionService.backgroundDropCollector(): FlowCollector<Map<*, SessionRecord>> {
    // Sessions whose CONNECTED state has been seen, so a session that was never connected
    // isn't misread as a CONNECTED->DISCONNECTED drop.
    val seen = LinkedHashSet<String>()
    // At most one log line, not one per drop in a flapping burst.
    var loggedForCurrentBackgrounding = false

    // The flag is never reset, so once one drop is logged, every later drop seen by this collector
    // is skipped.
    return FlowCollector { snapshot ->
        snapshot.values.forEach { profile ->
            if (profile.state == ConnectionState9.CONNECTED) {
                // Sessions are tracked by sessionId, whatever key the snapshot map uses.
                seen.add(profile.sessionId)
                return@forEach
            }
            // Only a *drop* — a CONNECTED session that is no longer connected — counts.
            if (profile.sessionId !in seen) return@forEach
            // Forgetting the session means repeated non-connected snapshots count as one drop; it
            // must be seen CONNECTED again to count anew.
            seen.remove(profile.sessionId)

            if (loggedForCurrentBackgrounding) return@forEach
            // With no recorded backgrounding, nothing is logged, and this drop is already
            // consumed.
            val backgroundedAt = backgroundPresenceTracker.lastBackgroundedAtMs ?: return@forEach
            val nowMs = backgroundPresenceTracker.clock.now()
            // The window is inclusive: backgrounded at 100_000 ms, a drop at 120_000 logs and one
            // at 120_001 does not.
            if (nowMs - backgroundedAt > BACKGROUND_DROP_WINDOW_MS) return@forEach

            loggedForCurrentBackgrounding = true
            // Locale.ROOT keeps lowercasing independent of the device language, so keys like
            // "xiaomi" still match on a Turkish locale.
            val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
            val hint = deviceHint(manufacturer)
            registrar.logEvent(
                profileId = profile.profileId,
                state = ConnectionState.DISCONNECTED,
                message = buildString {
                    append(
                        "Dropped within 20s of Haven going to the background, while the connection " +
                            "notification was still showing. That is usually the phone's own background " +
                            "restrictions cutting the connection, not Haven closing it — and it is a " +
                            "separate setting from Android's battery optimisation, which Haven cannot read. ",
                    )
                    if (hint != null) {
                        // The raw manufacturer string is shown, keeping its original casing.
                        append("On ${Build.MANUFACTURER}: $hint.")
                    } else {
                        append("Look for an 'allow background activity' or 'autostart' switch in your phone's app settings.")
                    }
                },
            )
        }
    }
}

/**
 * Per-manufacturer lookup table for a short, concrete "where on this phone" hint.
 * Unknown manufacturers get null.
 *
 * Keys are lowercased [android.os.Build.MANUFACTURER] values.
 */
internal fun deviceHint(manufacturer: String): String? = when (manufacturer) {
    "samsung" -> "Settings → Apps → Haven → Battery → Unrestricted"
    "xiaomi", "redmi", "poco" ->
        "Settings → Apps → Haven → Battery saver → No restrictions, and Autostart on"
    "huawei", "honor" ->
        "Settings → Battery → App launch → Haven → Manage manually, with all three switches on"
    "oneplus" ->
        "Settings → Battery → App battery management → Haven → allow background activity, " +
            "and lock Haven in recent apps"
    "oppo", "realme" ->
        "Settings → Battery → App battery management → Haven → allow background activity, " +
            "and lock Haven in recent apps"
    "vivo", "iqoo" ->
        "Settings → Battery → High background power consumption → allow Haven, and Autostart on"
    else -> null
}
