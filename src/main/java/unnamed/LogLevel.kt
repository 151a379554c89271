package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The severity of a LogEntry under the name the desktop launcher uses. */
typealias LogLevel = Severity

/** Posts [entry] on the event stream without suspending, as EventBus.tryEmitEvent does. */
fun MutableSharedFlow<in LogEntry>.post(entry: LogEntry): Boolean = tryEmit(entry)
