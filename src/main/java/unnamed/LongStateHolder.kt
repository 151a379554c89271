package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

/**
 * The desktop screen's clock: Compose's snapshot long state (mutableLongStateOf) under the name the
 * screen builds it by, read as [getLong].
 */
class LongStateHolder(value: Long) : MutableLongState by mutableLongStateOf(value) {
    fun getLong(): Long = longValue
}
