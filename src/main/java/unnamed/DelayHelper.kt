package unnamed

import androidx.compose.ui.graphics.colorspace.ColorModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * kotlinx.coroutines' delay, Kotlin's radix check and Compose's ColorModel (a packed long) comparison
 * and name, under the one app name the callers use. Open: PendingTransfer extends it.
 */
open class DelayHelper {
    companion object {
        /** Suspends for [millis] ms (kotlinx.coroutines.delay). */
        @JvmName("delaySuspending")
        suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

        /** [delay] called with an explicit continuation: COROUTINE_SUSPENDED or Unit. */
        fun delay(millis: Long, continuation: Continuation<*>): Any? {
            @Suppress("UNCHECKED_CAST")
            return suspend { kotlinx.coroutines.delay(millis) }
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }

        /** Kotlin's radix check before Integer.toString(value, radix): 2..36 or IllegalArgumentException. */
        @JvmStatic
        fun checkRadix(radix: Int): Int {
            if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
                throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
            }
            return radix
        }

        @JvmStatic fun requireRadix(radix: Int): Int = checkRadix(radix)

        /** Java callers reach the radix check under this name too. */
        @JvmStatic @JvmName("delay") fun radixCheck(radix: Int): Int = checkRadix(radix)

        /** Two packed ColorModels are equal. */
        @JvmStatic fun equalLongs(model: Long, other: Long): Boolean = model == other

        @JvmStatic fun isModel(model: Long, other: Long): Boolean = equalLongs(model, other)

        /** The name of a packed ColorModel (component count << 32 | id, as Compose packs them). */
        @JvmStatic
        fun formatModel(model: Long): String = when (model) {
            (3L shl 32) -> ColorModel.Rgb.toString()
            (3L shl 32) or 1L -> ColorModel.Xyz.toString()
            (3L shl 32) or 2L -> ColorModel.Lab.toString()
            (4L shl 32) or 3L -> ColorModel.Cmyk.toString()
            else -> "Unknown"
        }
    }
}
