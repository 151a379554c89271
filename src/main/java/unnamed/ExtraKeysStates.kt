package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf

/*
 * runtime's snapshot int and float states under the names the toolbar's drag state writes them by
 * (ExtraKeys.setIntState / setFloatValue): each hands every call on to a library state, so reads and
 * writes are observed as the library's are.
 */
open class IntStateImpl(@JvmField val state: MutableIntState) : MutableIntState by state {
    constructor(initial: Int) : this(mutableIntStateOf(initial))
}

open class FloatStateImpl(@JvmField val state: MutableFloatState) : MutableFloatState by state {
    constructor(initial: Float) : this(mutableFloatStateOf(initial))
}
