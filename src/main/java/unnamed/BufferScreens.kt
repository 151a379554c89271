@file:JvmName("BufferScreensKt")

package unnamed

import androidx.compose.runtime.MutableState

/** The current value of a Boolean state (ConflictAction passes the conflict prompt's "apply to all" flag). */
fun readIsLoading(state: MutableState<*>): Boolean = state.value as Boolean
