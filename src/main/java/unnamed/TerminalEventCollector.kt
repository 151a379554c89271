/*
 * Applies values from several view-model flows, with a kind byte fixed at construction choosing
 * how each value is handled. Kind 0 sets the recording flag. Kinds 1 and 2 push inline-image and
 * ambiguous-width settings into the emulator of every open session. Kind 5 passes terminal events
 * to openSession, which either selects an existing tab or opens a new one based on the profile's
 * connection type. Every other kind calls withSessionLock and ignores the value.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.talrelix.terminal.AmbiwidthMode

// One collector class for several view-model flows; kind selects which value it handles.
class TerminalEventCollector(
    private val viewModel: TerminalViewModel,
    private val kind: Byte,
) : CustomCollector {
    suspend fun openSession(event: TerminalEvent) {
        val state = viewModel
        when (event) {
            is DeliveryRequest -> {
                // An id with no matching session is ignored, and nothing is selected.
                val idx = state.sessionsFlow.value.indexOfFirst { it.id == event.sessionId }
                if (idx >= 0) {
                    state.selectTab(idx)
                }
            }
            is OpenSessionEvent -> {
                val profile = state.profileRepository.findProfile(event.profileId)
                // A missing profile only logs a warning; no tab is opened and no user message is
                // set.
                if (profile == null) {
                    Log.w("TerminalViewModel", "OpenTerminalSession: profile ${event.profileId} not found")
                } else {
                    val type = profile.connectionType
                    val title = profile.label
                    val profileId = profile.id
                    // Branches are tried in order and the first match wins. The three serial kinds
                    // are launched in viewModelScope, so emit does not wait for them. SSH uses the
                    // event's tab title, while the others use the profile label.
                    when {
                        profile.isLocalType() -> state.startSession(profileId, title)
                        type == "BTSERIAL" -> state.viewModelScope.launch { state.addBtSerialTabForProfile(profileId, title, null) }
                        type == "BLESERIAL" -> state.viewModelScope.launch { state.addBleSerialTabForProfile(profileId, title, null) }
                        profile.isUsbSerialType() -> state.viewModelScope.launch { state.addUsbSerialTabForProfile(profileId, title, null) }
                        profile.isSshType() -> state.addSshTabForProfile(profileId, event.tabTitle)
                        else -> state.userMessage.value = "$title: $type doesn't support new tabs from a workspace yet"
                    }
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            // The value must be a Boolean; any other type throws ClassCastException from the cast.
            0 -> viewModel.recordingEnabled = value as Boolean
            1 -> {
                val preference = value as InlineImageSettings
                // Only sessions open at the time of emission are updated. Each session's result
                // combines the global preference with that session's own preferences.
                for (session in viewModel.sessionsFlow.value) {
                    session.emulator.setInlineImages(
                        resolveInlineImages(preference, viewModel.sessionPreferences.forSession(session.id))
                    )
                }
            }
            2 -> {
                val mode = when (value as AmbiwidthSetting) {
                    AmbiwidthSetting.NARROW -> AmbiwidthMode.NARROW
                    AmbiwidthSetting.AUTO_NARROW -> AmbiwidthMode.AUTO_NARROW
                    AmbiwidthSetting.WIDE -> AmbiwidthMode.WIDE
                    AmbiwidthSetting.AUTO_WIDE -> AmbiwidthMode.AUTO_WIDE
                }
                for (session in viewModel.sessionsFlow.value) {
                    session.emulator.setAmbiwidthMode(mode)
                }
            }
            // Kinds 3, 4, 6 through 11 and any unknown kind all make this same call and ignore the
            // value.
            3 -> viewModel.withSessionLock()
            4 -> viewModel.withSessionLock()
            // The value must be a TerminalEvent; emit suspends until openSession returns.
            5 -> openSession(value as TerminalEvent)
            6 -> viewModel.withSessionLock()
            7 -> viewModel.withSessionLock()
            8 -> viewModel.withSessionLock()
            9 -> viewModel.withSessionLock()
            10 -> viewModel.withSessionLock()
            11 -> viewModel.withSessionLock()
            else -> viewModel.withSessionLock()
        }
    }
}
