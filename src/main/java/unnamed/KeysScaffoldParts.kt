package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The keys screen's scaffold slots (KeyScreensKt.MainScreen hands them to its scaffold through
 * [MenuLambda] kind 2 and [FabLambda] kind 0).
 */
object KeysScaffoldParts {
    /** The snackbar host over the page's message queue. */
    @JvmStatic
    @Composable
    fun snackbarHost(queue: DispatcherHolder2) {
        SnackbarHost(queue.hostState)
    }

    /**
     * The add button: it opens the add sheet; while a key is being generated or registered it
     * shows a progress ring in place of its label and a tap does nothing.
     */
    @JvmStatic
    @Composable
    fun addButton(sheetState: MutableState<Any?>, busyState: State<Any?>) {
        val busy = busyState.value == true
        ExtendedFloatingActionButton(onClick = { if (!busy) sheetState.value = true }) {
            if (busy) CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp) else Text("Add")
        }
    }
}
