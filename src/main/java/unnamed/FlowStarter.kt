package unnamed

/**
 * The SSH terminal emulator owner's collectors HavenApp launches, chosen by [kind], each into an
 * [EmulatorSettingsSink] of the same kind (the first commit's FlowStarter of another version, whose
 * flows no settings store names, waits in src/unbuilt): 0 the saved profiles, 1 the
 * show-notifications setting that gates the bell, 2 the scrollback (history length), 3 the terminal
 * colour scheme, 4 the remote-to-local clipboard setting, 5 the inline-images setting, 6 the
 * ambiwidth setting; 7 follows the sessions (emulators attached, then the ended ones disposed).
 */
class FlowStarter(
    @JvmField val owner: NotificationState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val settings = owner.settings
        // collect suspends until the flow completes or the owner's scope is cancelled.
        when (kind.toInt()) {
            0 -> owner.profileRepository.observeProfiles().collect(EmulatorSettingsSink(owner, 0))
            1 -> settings.showNotifications.collect(EmulatorSettingsSink(owner, 1))
            2 -> settings.historyLength.collect(EmulatorSettingsSink(owner, 2))
            3 -> settings.terminalColorSchemeSetting.collect(EmulatorSettingsSink(owner, 3))
            4 -> settings.remoteClipboardToLocalEnabled.collect(EmulatorSettingsSink(owner, 4))
            5 -> settings.inlineImages.collect(EmulatorSettingsSink(owner, 5))
            6 -> settings.ambiwidth.collect(EmulatorSettingsSink(owner, 6))
            else -> owner.followSessions()
        }
    }
}
