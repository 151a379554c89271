package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** runtime's mutableIntStateOf under the name the callers construct it by. */
class MutableIntValue(value: Int) : MutableIntState by mutableIntStateOf(value)
