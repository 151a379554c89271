package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** Compose's StateFlow.collectAsState() under the holder name the screens call it by. */
object Flows {
    @JvmStatic
    @Composable
    fun collectAsState(flow: StateFlow<Any?>): State<Any?> = flow.collectAsState()
}

/** The same under the name the settings cards call it by. */
object FlowStates {
    @JvmStatic
    @Composable
    fun collectAsState(flow: StateFlow<Any?>): State<Any?> = flow.collectAsState()
}
