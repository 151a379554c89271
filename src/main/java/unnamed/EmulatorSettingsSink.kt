package unnamed

import kotlinx.coroutines.flow.FlowCollector
import org.talrelix.terminal.AmbiwidthMode

/**
 * Collects one of the owner's setting flows; [kind] selects which setting is applied.
 *
 * Partial: kind 6 only (the ambiwidth setting, applied to the owner's live emulators), the one
 * [NotificationState] follows; the first commit's whole EmulatorSettingsSink (profiles,
 * connection, scrollback, privacy, clipboard, inline images, the pruning of dead bundles, over
 * members the written owner holds otherwise) waits in src/unbuilt.
 */
class EmulatorSettingsSink(
    val owner: SshTermEmulatorOwner,
    val kind: Byte,
) : FlowCollector<Any?> {
    init {
        require(kind.toInt() == 6) { "EmulatorSettingsSink kind $kind is not in the build" }
    }

    override suspend fun emit(value: Any?) {
        val setting = value as AmbiwidthSetting
        owner.ambiwidth = setting
        // Mapping follows ordinal order, so reordering AmbiwidthSetting changes which mode
        // each setting gets.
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
}
