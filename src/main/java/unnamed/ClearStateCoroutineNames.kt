package unnamed

import androidx.compose.runtime.State

/** ClearStateCoroutine's names: the Keys page's snackbar queue and its view model. */
typealias NotificationSink = DispatcherHolder2
typealias NotificationSettingsViewModel = KeyManagerViewModel

/** A state's current value read as its getter (`getValue()`), as ClearStateCoroutine spells it. */
fun <T> State<T>.getValue(): T = value
