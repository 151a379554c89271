package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The Connections tab's view model: the saved profiles as the repository holds them, each
 * profile's connect state, and saving a profile from the editor or the quick-connect dialog.
 */
class ConnectionsViewModel(@JvmField val profileRepository: ProfileRepository2) : ViewModel() {
    /** The saved profiles, decrypted, in the DAO's order (sortOrder, then label). */
    @JvmField
    val profiles: StateFlow<List<ConnectionProfile>> =
        profileRepository.observeProfiles().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Connect state by profile id; a profile missing here is disconnected. */
    @JvmField
    val connectionStates = MutableStateFlow<Map<String, ConnectionState>>(emptyMap())

    /** Saves a new or edited profile; the list picks it up from the repository's flow. */
    fun saveProfile(profile: ConnectionProfile) {
        viewModelScope.launch { profileRepository.encryptAndSave(profile) }
    }
}
