package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * ui's SemanticsPropertyReceiver under the name the semantics blocks take their receiver by, with
 * the other names they set a property by (put, write) and keys held as the app's [SemanticsKey].
 * The library hands a block its own receiver; [of] gives a block that receiver as an EntityWriter
 * ([SemanticsModifiers.semantics] does so), each property set handed on to it.
 */
interface EntityWriter : SemanticsPropertyReceiver {
    fun <T> put(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

    fun <T> write(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

    @Suppress("UNCHECKED_CAST")
    fun set(key: SemanticsKey, value: Any?) = set(key.key as SemanticsPropertyKey<Any?>, value)

    fun put(key: SemanticsKey, value: Any?) = set(key, value)

    fun write(key: SemanticsKey, value: Any?) = set(key, value)

    companion object {
        @JvmStatic
        fun of(receiver: SemanticsPropertyReceiver): EntityWriter = receiver as? EntityWriter ?: ReceiverWriter(receiver)
    }
}

/** An [EntityWriter] over the library's receiver. */
class ReceiverWriter(@JvmField val receiver: SemanticsPropertyReceiver) : EntityWriter {
    override fun <T> set(key: SemanticsPropertyKey<T>, value: T) = receiver.set(key, value)
}
