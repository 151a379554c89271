package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi

/** The app's name for kotlinx's CompletableDeferred: every call goes on to a real one. */
@OptIn(InternalForInheritanceCoroutinesApi::class)
class CodeWaiter<T> private constructor(private val deferred: CompletableDeferred<T>) : CompletableDeferred<T> by deferred, Connectable {
    constructor() : this(CompletableDeferred())

    /** ShizukuPtyConnection's callback: the connected service completes the waiter. */
    @Suppress("UNCHECKED_CAST")
    override fun connect(value: Any?) {
        deferred.complete(value as T)
    }

    /** UsbPermissionReceiver's callback: the broadcast's grant completes a Boolean waiter. */
    @Suppress("UNCHECKED_CAST")
    fun onPermissionResult(granted: Boolean) {
        (deferred as CompletableDeferred<Boolean>).complete(granted)
    }
}

/** The adb pairing code's waiter (WirelessPairingFlow builds it with no type): the typed code completes it. */
fun CodeWaiter(): CodeWaiter<String> = CodeWaiter<String>()
