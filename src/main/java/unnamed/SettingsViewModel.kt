package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Partial: the settings that the built settings sections show and set (the connection log
 * section; the cards and guest-exposure switches; the switches the waiting settings screens set). The first commit's file, with its other settings and repositories, waits in
 * src/unbuilt; its members join this one when they come in.
 */
class SettingsViewModel(
    private val context: Context,
    private val preferences: AppSettingsStore
) : ViewModel() {

    val connectionLoggingEnabled: StateFlow<Boolean> = preferences.connectionLoggingEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val verboseLoggingEnabled: StateFlow<Boolean> = preferences.verboseLogging
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val rdpProgressiveUpgrade: StateFlow<Boolean> = preferences.rdpProgressiveUpgrade
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val rdpAvcEnabled: StateFlow<Boolean> = preferences.rdpAvcEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val showDesktopsCard: StateFlow<Boolean> = preferences.showDesktopsCard
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    val showLinuxVmCard: StateFlow<Boolean> = preferences.showLinuxVmCard
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    @JvmField
    val usbGuestExposureEnabled: StateFlow<Boolean> = preferences.usbGuestExposureEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    @JvmField
    val gpsGuestExposureEnabled: StateFlow<Boolean> = preferences.gpsGuestExposureEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    @JvmField
    val notifyGuestExposureEnabled: StateFlow<Boolean> = preferences.notifyGuestExposureEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    @JvmField
    val tailscaleDiscoveryEnabled: StateFlow<Boolean> = preferences.tailscaleDiscoveryEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    @JvmField
    val audioBridgeEnabled: StateFlow<Boolean> = preferences.audioBridgeEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    fun setShowDesktopsCard(enabled: Boolean) = store("showDesktopsCard", enabled)
    fun setShowLinuxVmCard(enabled: Boolean) = store("showLinuxVmCard", enabled)
    fun setUsbGuestExposureEnabled(enabled: Boolean) = store("usbGuestExposureEnabled", enabled)
    fun setGpsGuestExposureEnabled(enabled: Boolean) = store("gpsGuestExposureEnabled", enabled)
    fun setNotifyGuestExposureEnabled(enabled: Boolean) = store("notifyGuestExposureEnabled", enabled)
    fun setTailscaleDiscoveryEnabled(enabled: Boolean) = store("tailscaleDiscoveryEnabled", enabled)
    fun setAudioBridgeEnabled(enabled: Boolean) = store("audioBridgeEnabled", enabled)

    /** The settings store and the prompt that BiometricLockToggle reads and asks. */
    val settings: AppSettingsStore get() = preferences
    val authenticator = BiometricAuthenticator(context)

    /** The biometric lock switch: turning the lock off asks for authentication first. */
    fun setBiometricEnabled(enabled: Boolean) {
        viewModelScope.launch { BiometricLockToggle(enabled, this@SettingsViewModel).run() }
    }

    /** The settings screens' other switches: each state follows its stored setting, each setter stores it. */
    val screenSecurity: StateFlow<Boolean> = state(preferences.firstToggle.setting(), false)
    val excludeFromRecents: StateFlow<Boolean> = state(preferences.secondToggle.setting(), false)
    val rootFilesEnabled: StateFlow<Boolean> = state(preferences.rootFilesEnabled, false)
    val agentAllowFileRead: StateFlow<Boolean> = state(preferences.agentAllowFileRead, false)
    val agentAllowTerminalInputQueue: StateFlow<Boolean> = state(preferences.agentAllowTerminalInputQueue, false)
    val autoShowKeyboardInTerminal: StateFlow<Boolean> = state(preferences.autoShowKeyboardInTerminal, false)
    val bandwidthAutoSuggest: StateFlow<Boolean> = state(preferences.bandwidthAutoSuggest, false)
    val defaultComposeMode: StateFlow<Boolean> = state(preferences.defaultComposeMode, false)
    val gpuUseVenus: StateFlow<Boolean> = state(preferences.gpuUseVenus, false)
    val interceptCtrlShiftV: StateFlow<Boolean> = state(preferences.interceptCtrlShiftV, false)
    val mcpAgentEndpointEnabled: StateFlow<Boolean> = state(preferences.mcpAgentEndpointEnabled, false)
    val mcpHttpsEnabled: StateFlow<Boolean> = state(preferences.mcpHttpsEnabled, false)
    val mcpLanBindEnabled: StateFlow<Boolean> = state(preferences.mcpLanBindEnabled, false)
    val mcpWireguardEnabled: StateFlow<Boolean> = state(preferences.mcpWireguardEnabled, false)
    val remoteClipboardToLocalEnabled: StateFlow<Boolean> = state(preferences.remoteClipboardToLocalEnabled, false)
    val requireAgentConsentForWrites: StateFlow<Boolean> = state(preferences.requireAgentConsentForWrites, false)
    val sudoPromptDetectionEnabled: StateFlow<Boolean> = state(preferences.sudoPromptDetectionEnabled, true)
    val terminalApplySchemePalette: StateFlow<Boolean> = state(preferences.terminalApplySchemePalette, false)
    val terminalAutoSwitchScheme: StateFlow<Boolean> = state(preferences.terminalAutoSwitchScheme, false)
    val trustLoopbackMcpClients: StateFlow<Boolean> = state(preferences.trustLoopbackMcpClients, false)
    val updateCheckEnabled: StateFlow<Boolean> = state(preferences.updateCheckEnabled, false)

    fun setScreenSecurity(enabled: Boolean) = store("screenSecurity", enabled)
    fun setExcludeFromRecents(enabled: Boolean) = store("excludeFromRecents", enabled)
    fun setRootFilesEnabled(enabled: Boolean) {
        viewModelScope.launch { preferences.persistRootFiles(enabled) }
    }
    fun setAgentAllowFileRead(enabled: Boolean) = store("agentAllowFileRead", enabled)
    fun setAgentAllowTerminalInputQueue(enabled: Boolean) = store("agentAllowTerminalInputQueue", enabled)
    fun setAutoShowKeyboardInTerminal(enabled: Boolean) = store("autoShowKeyboardInTerminal", enabled)
    fun setBandwidthAutoSuggest(enabled: Boolean) = store("bandwidthAutoSuggest", enabled)
    fun setDefaultComposeMode(enabled: Boolean) = store("defaultComposeMode", enabled)
    fun setGpuUseVenus(enabled: Boolean) = store("gpu_use_venus", enabled)
    fun setInterceptCtrlShiftV(enabled: Boolean) = store("interceptCtrlShiftV", enabled)
    fun setMcpAgentEndpointEnabled(enabled: Boolean) = store("mcpAgentEndpointEnabled", enabled)
    fun setMcpHttpsEnabled(enabled: Boolean) = store("mcpHttpsEnabled", enabled)
    fun setMcpLanBindEnabled(enabled: Boolean) = store("mcpLanBindEnabled", enabled)
    fun setMcpWireguardEnabled(enabled: Boolean) = store("mcpWireguardEnabled", enabled)
    fun setRemoteClipboardToLocalEnabled(enabled: Boolean) = store("remoteClipboardToLocalEnabled", enabled)
    fun setRequireAgentConsentForWrites(enabled: Boolean) = store("requireAgentConsentForWrites", enabled)
    fun setSudoPromptDetectionEnabled(enabled: Boolean) = store("sudoPromptDetectionEnabled", enabled)
    fun setTerminalApplySchemePalette(enabled: Boolean) = store("terminalApplySchemePalette", enabled)
    fun setTerminalAutoSwitchScheme(enabled: Boolean) = store("terminalAutoSwitchScheme", enabled)
    fun setTrustLoopbackMcpClients(enabled: Boolean) = store("trustLoopbackMcpClients", enabled)
    fun setUpdateCheckEnabled(enabled: Boolean) = store("updateCheckEnabled", enabled)

    /** A switch of the store held as an AuthGate (a raw Flow of its Boolean). */
    @Suppress("UNCHECKED_CAST")
    private fun AuthGate.setting(): Flow<Boolean> = this as Flow<Boolean>

    private fun state(flow: Flow<Boolean>, initial: Boolean): StateFlow<Boolean> =
        flow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initial)

    private fun store(name: String, enabled: Boolean) {
        viewModelScope.launch { preferences.persistFlag(name, enabled) }
    }

    fun setConnectionLoggingEnabled(enabled: Boolean) {
        viewModelScope.launch { preferences.persistConnectionLogging(enabled) }
    }

    fun setVerboseLoggingEnabled(enabled: Boolean) {
        store("verboseLogging", enabled)
    }

    fun setRdpProgressiveUpgrade(enabled: Boolean) {
        store("rdpProgressiveUpgrade", enabled)
    }

    fun setRdpAvcEnabled(enabled: Boolean) {
        store("rdpAvcEnabled", enabled)
    }
}
