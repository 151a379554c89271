package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The session-pick frame's names: the profile, the picked session's manager, the flows' setters. */
typealias ConnectProfile = ConnectionProfile

val ServerInfo.authType: AuthProfile
    get() = manager

fun <T> MutableStateFlow<T>.setValue(value: T) {
    this.value = value
}

/** Sets [update] when [expect] is null, else only over [expect] (StateFlowImpl's updateState). */
@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.updateState(expect: Any?, update: T): Boolean {
    if (expect == null) {
        value = update
        return true
    }
    return compareAndSet(expect as T, update)
}
