package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/*
 * runtime's MutableFloatState under the names the callers hold a float state by: ConnectionWrapper
 * is the interface (drag offsets, zoom, progress), ConnectionInfo hands every call on to a snapshot
 * float state of the library (mutableFloatStateOf), so reads and writes are observed as the
 * library's are; its other reading and writing names are the ones its callers use. It is also a
 * CountHolder, the name a float state is passed by to the settings sliders.
 */
interface ConnectionWrapper : MutableFloatState, CountHolder

open class ConnectionInfo(@JvmField val state: MutableFloatState) : ConnectionWrapper, MutableFloatState by state {
    constructor(initial: Float) : this(mutableFloatStateOf(initial))

    fun getFloat(): Float = floatValue

    fun currentValue(): Float = floatValue

    fun getInfo(): Float = floatValue

    fun doubleValue(): Double = floatValue.toDouble()

    fun set(value: Float) {
        floatValue = value
    }

    /** A zoom scale held in the state. */
    fun getScale(): Float = floatValue

    fun setScale(value: Float) {
        floatValue = value
    }

    override fun toString(): String = "ConnectionInfo(value=$floatValue)"
}
