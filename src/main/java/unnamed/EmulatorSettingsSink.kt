/*
 * Applies values from the owner's setting flows to the owner and its terminal emulators, with one
 * sink per setting chosen by a numeric kind. Kinds 0 to 4 only store the value on the owner. Kinds
 * 5 and 6 also push the new setting into every emulator whose record is not closed. Any other kind
 * treats each emission as a trigger to dispose of emulator bundles whose sessions are gone, or
 * terminated with no channels.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import org.talrelix.terminal.AmbiwidthMode

/**
 * Collects one of the owner's setting flows; [kind] selects which setting is applied.
 */
class EmulatorSettingsSink(
    val owner: SshTermEmulatorOwner,
    val kind: Byte,
) : FlowCollector<Any?> {
    /**
     * Values are cast unchecked, so a sink whose kind does not match its flow's element type
     * throws ClassCastException on the first emission.
     */
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Profiles are indexed by id, and when ids repeat the last profile in the list
                // wins.
                @Suppress("UNCHECKED_CAST")
                owner.profiles = (value as List<ConnectionProfile>).associateBy { it.id }
            }
            1 -> owner.connected = value as Boolean
            2 -> owner.scrollback = (value as Number).toInt()
            3 -> owner.privacyMode = value as PrivacyMode
            4 -> owner.clipboardEnabled = value as Boolean
            5 -> {
                val settings = value as InlineImageSettings
                owner.inlineImageSettings = settings
                for (sessionId in owner.emulators.keys) {
                    // Each session's store entry is cleared before the new settings are mapped
                    // against that session's store.
                    owner.store.clear(sessionId, false, false)
                    val emulator = owner.emulators[sessionId]?.let { record ->
                        if (record.closed) null else record.emulator
                    }
                    emulator?.setInlineImages(InlineImageMapper.map(settings, owner.store[sessionId]))
                }
            }
            6 -> {
                val setting = value as AmbiwidthSetting
                owner.ambiwidth = setting
                // The mode is picked by ordinal, so the setting's declaration order must match
                // this table, and any ordinal above 3 throws.
                val emulatorMode = when (setting.ordinal) {
                    0 -> AmbiwidthMode.NARROW
                    1 -> AmbiwidthMode.AUTO_NARROW
                    2 -> AmbiwidthMode.WIDE
                    3 -> AmbiwidthMode.AUTO_WIDE
                    else -> throw NoWhenBranchMatchedException()
                }
                for (sessionId in owner.emulators.keys) {
                    val emulator = owner.emulators[sessionId]?.let { record ->
                        if (record.closed) null else record.emulator
                    }
                    emulator?.setAmbiwidthMode(emulatorMode)
                }
            }
            else -> {
                // Iterating over a copy lets entries be removed from the map during the loop.
                for ((sessionId, record) in owner.emulators.entries.toList()) {
                    val session = owner.sessionManager.state.sessions.value[sessionId]
                    // Keep the bundle while its session is still alive or has channels attached.
                    if (session != null && (!session.terminated || session.activeChannel != null || session.pendingChannel != null)) continue
                    // The two-argument remove succeeds only while the session still maps to this
                    // same record, so a record that was replaced in the meantime is neither
                    // disposed nor released twice.
                    if (owner.emulators.remove(sessionId, record)) {
                        // Marking the record closed makes the kind 5 and 6 loops skip its emulator
                        // from then on.
                        record.closed = true
                        record.archive?.close()
                        owner.transport.remove(sessionId, record.hostname, record.username)
                        owner.store.remove(sessionId)
                        owner.release(record)
                        Log.d(TAG, "Disposed SSH emulator bundle for ".plus(sessionId))
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "SshTermEmulatorOwner"
    }
}
