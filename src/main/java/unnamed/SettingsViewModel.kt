package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Partial: the settings that the built settings sections show and set (the connection log
 * section; the cards and guest-exposure switches). The first commit's file, with its other settings and repositories, waits in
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
