package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Compose's StateFlow.collectAsState() under the holder name the screens call it by; the
 * connections screen reads the state as the MutableState Compose's produceState remembers.
 */
object Flows {
    /**
     * The connections screen's remote-session picker under the name it calls: the title, the sessions, the
     * new session's name and its confirm, the pick, the dismiss, the count of session managers, and the
     * close ([closeText], [onClose]); the options, their pick, the two detail actions and the icon are not
     * drawn (ConnectionScreenDialogs.serverInfoDialog).
     */
    @JvmStatic
    fun infoDialog(
        title: String, entries: List<*>, selected: String?, confirmText: String, onConfirm: (Any?) -> Any?,
        onSelect: (Any?) -> Any?, onDismiss: ValueProducer, options: List<*>?, countText: String?, onOption: (Any?) -> Any?,
        hasPrimary: Boolean, hasSecondary: Boolean, primaryText: String, secondaryText: String, onDetail: (Any?) -> Any?,
        onDetailEffect: EffectBlock?, modifier: androidx.compose.ui.Modifier?, dismissText: String, onClose: ValueProducer,
        closeText: String, icon: androidx.compose.ui.graphics.vector.ImageVector?, composer: androidx.compose.runtime.Composer,
        changed: Int, defaults: Int,
    ) {
        MutableStates.serverInfoDialog(title, entries, selected, confirmText, onConfirm, onSelect, onDismiss, countText, closeText, onClose, composer)
    }

    @JvmStatic
    @Composable
    fun collectAsState(flow: StateFlow<Any?>): MutableState<Any?> = flow.collectAsState() as MutableState<Any?>
}

/**
 * The same under the name the settings cards call it by. The state Compose returns is the
 * MutableState its produceState remembers, and the desktop screen (ResultsScreens) reads it as one.
 */
object FlowStates {
    @JvmStatic
    @Composable
    fun collectAsState(flow: StateFlow<Any?>): MutableState<Any?> = flow.collectAsState() as MutableState<Any?>

    /**
     * A flow's latest value as a state the caller may also write (the desktop screen's flows): it
     * starts at a StateFlow's value (null for other flows) and follows the flow while composed.
     */
    @JvmStatic
    @Composable
    fun collect(flow: Flow<Any?>): MutableState<Any?> {
        val state = remember(flow) { mutableStateOf((flow as? StateFlow<Any?>)?.value) }
        LaunchedEffect(flow) { flow.collect { state.value = it } }
        return state
    }
}
