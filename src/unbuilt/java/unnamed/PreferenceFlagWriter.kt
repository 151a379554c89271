/*
 * Collects the primary preference flow when mode is zero, and the secondary flow otherwise,
 * handing each value to a FlagWriteBlock.
 */
package unnamed

import sh.haven.core.local.LocalSessionManager

class PreferenceFlagWriter(
    val manager: LocalSessionManager,
    val mode: Byte
) {
    suspend fun run() {
        val pb = if (mode == 0.toByte()) {
            manager.preferences.primaryPreference
        } else {
            manager.preferences.secondaryPreference
        }
        pb.collect(FlagWriteBlock(manager, mode))
    }
}
