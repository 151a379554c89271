package unnamed

import androidx.compose.material3.SnackbarHostState

/**
 * The code's name for a screen's remembered snackbar queue (material3's SnackbarHostState, which
 * is final): the snackbar host shows what [refresh] posts.
 */
class DispatcherHolder2 {
    @JvmField val hostState = SnackbarHostState()

    /** Shows [message] in the snackbar and returns once it is gone; a null message shows nothing. */
    suspend fun refresh(message: String?) {
        if (message != null) hostState.showSnackbar(message)
    }

    /** ClearStateCoroutine's name for [refresh] (the Keys page's messages). */
    suspend fun deliver(message: String) = refresh(message)
}
