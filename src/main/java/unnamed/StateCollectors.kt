package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** Compose's collectAsState under the name the settings screen's Java calls (flow, composer, flags). */
object StateCollectors {
    @JvmStatic
    @Composable
    fun collectAsState(flow: StateFlow<*>): State<*> = flow.collectAsState()

    /** The same, as the desktop screen's top bar reads it: the collected state is Compose's own MutableState. */
    @JvmStatic
    @Composable
    fun collect(flow: StateFlow<*>): MutableState<*> = flow.collectAsState() as MutableState<*>
}
