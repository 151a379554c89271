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
 * section). The first commit's file, with its other settings and repositories, waits in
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

    fun setConnectionLoggingEnabled(enabled: Boolean) {
        viewModelScope.launch { preferences.persistConnectionLogging(enabled) }
    }

    fun setVerboseLoggingEnabled(enabled: Boolean) {
        viewModelScope.launch { preferences.persistFlag("verboseLogging", enabled) }
    }

    fun setRdpProgressiveUpgrade(enabled: Boolean) {
        viewModelScope.launch { preferences.persistFlag("rdpProgressiveUpgrade", enabled) }
    }

    fun setRdpAvcEnabled(enabled: Boolean) {
        viewModelScope.launch { preferences.persistFlag("rdpAvcEnabled", enabled) }
    }
}
