/*
 * Collects one of eight flows, chosen by which, into an EmulatorSettingsSink tagged with the same
 * number so the sink can tell the sources apart; sources 5 and 6 pass through asSafeMemory first.
 */
package unnamed

/** Collects the flow selected by [which] into an [EmulatorSettingsSink] for [viewModel]. */
class FlowStarter(
    private val which: Byte,
    private val viewModel: NotificationState,
) {
    suspend fun run() {
        // Any value outside 0 to 6 falls through to the session event flow, tagged 7; collect
        // suspends the caller until the chosen flow ends.
        when (which) {
            0.toByte() -> viewModel.store.changes().collect(EmulatorSettingsSink(viewModel, 0))
            1.toByte() -> viewModel.settings.settingsFlow.collect(EmulatorSettingsSink(viewModel, 1))
            2.toByte() -> viewModel.settings.statusFlow.collect(EmulatorSettingsSink(viewModel, 2))
            3.toByte() -> viewModel.settings.primaryOptions.collect(EmulatorSettingsSink(viewModel, 3))
            4.toByte() -> viewModel.settings.secondaryOptions.collect(EmulatorSettingsSink(viewModel, 4))
            5.toByte() -> viewModel.settings.primarySource.asSafeMemory().collect(EmulatorSettingsSink(viewModel, 5))
            6.toByte() -> viewModel.settings.secondarySource.asSafeMemory().collect(EmulatorSettingsSink(viewModel, 6))
            else -> viewModel.session.events.flow.collect(EmulatorSettingsSink(viewModel, 7))
        }
    }
}
