package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/*
 * runtime's MutableIntState under the names the callers hold an int state by: IntProperty (and
 * IntPropertyState) are the interface, IntPropertyImpl hands every call on to a snapshot int state
 * of the library (mutableIntStateOf), so reads and writes are observed as the library's are.
 */
interface IntProperty : MutableIntState

interface IntPropertyState : IntProperty

class IntPropertyImpl(@JvmField val state: MutableIntState) : IntPropertyState, MutableIntState by state {
    constructor(initial: Int) : this(mutableIntStateOf(initial))

    override fun toString(): String = "IntProperty(value=$intValue)"
}

/** An int state made for a slot the caller found empty, remembered there (the caller's `remember`). */
object IntStates {
    @JvmStatic
    fun rememberIntState(initial: Int, composer: Composer): IntPropertyImpl {
        val state = IntPropertyImpl(initial)
        composer.updateRememberedValue(state)
        return state
    }
}
