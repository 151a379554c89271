package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Keeps the selected screen in the saved state under "selected_screen_route", so it survives
 * recreation (the first commit's ConnectionsViewModel2.java, over androidx's inlined saved-state
 * internals, stays out; this is it over SavedStateHandle).
 */
class ConnectionsViewModel2(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    @JvmField
    val selectedScreen: StateFlow<ScreenRoute> =
        savedStateHandle.getStateFlow(KEY, ScreenRoute.Connections.route)
            .map { fromRouteName(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, fromRouteName(savedStateHandle[KEY]))

    fun selectScreen(screen: ScreenRoute) {
        savedStateHandle[KEY] = screen.route
    }

    /** Selects the screen of a pager tab (a [PageKind]: the route of the same name). */
    fun saveSelectedScreen(screen: ScreenEntry) {
        selectScreen(ScreenRoute.valueOf((screen as PageKind).name))
    }

    companion object {
        private const val KEY = "selected_screen_route"

        /** A null or unknown name gives Connections. */
        @JvmStatic
        fun fromRouteName(str: String?): ScreenRoute =
            ScreenRoute.entries.firstOrNull { it.route == str } ?: ScreenRoute.Connections
    }
}
