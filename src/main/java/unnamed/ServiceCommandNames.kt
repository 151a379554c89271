package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import sh.haven.core.local.LocalSessionManager

/** The guest services' manager as [ServiceCommandCoroutine] reads it (the property's getter, called by its JVM name). */
fun LocalSessionManager.getGuestServiceManager(): GuestServiceManager = guestServiceManager

/**
 * [FlowCollector.emit] as the code's state machines call it, with their own frame as [continuation]:
 * COROUTINE_SUSPENDED when the emit suspended (the frame is resumed when it ends), else its result.
 */
fun <T> FlowCollector<T>.emit(value: T, continuation: Continuation<Any?>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(continuation)
