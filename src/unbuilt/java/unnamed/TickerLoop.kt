/*
 * Runs a suspending block that feeds times to a Ticker in one of three modes. Variants 0 and 1
 * behave alike: when the sessions map is non-empty they tick with wall-clock time once a second.
 * Variant 2 treats the state as a Boolean flag and writes newValue into it.
 */
package unnamed

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TickerLoop private constructor(
    private val variant: Byte,
    private val newValue: Boolean,
    private val sessions: MutableState<Any?>,
    private val ticker: Ticker,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The Boolean constructor always selects variant 2. The other constructor takes the variant
     * and sets newValue to false.
     */
    constructor(newValue: Boolean, sessions: MutableState<Any?>, ticker: Ticker) :
        this(2, newValue, sessions, ticker)

    constructor(sessions: MutableState<Any?>, ticker: Ticker, variant: Byte) :
        this(variant, false, sessions, ticker)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> {
                // The map is checked once, so sessions emptying later does not stop the loop. The
                // loop ends only when the coroutine is cancelled during delay.
                if ((sessions.getValue() as Map<*, *>).isEmpty()) {
                    return
                }
                while (true) {
                    val currentTimeMillis = System.currentTimeMillis()
                    ticker.tick(currentTimeMillis)
                    delay(1000L)
                }
            }
            1 -> {
                if ((sessions.getValue() as Map<*, *>).isEmpty()) {
                    return
                }
                while (true) {
                    ticker.tick(System.currentTimeMillis())
                    delay(1000L)
                }
            }
            else -> {
                val b = newValue
                // Example: state true and newValue false ticks once with the time since boot,
                // unlike the wall-clock time of variants 0 and 1, then stores false. State false
                // and newValue true only stores true.
                if (sessions.getValue() as Boolean && !b) {
                    ticker.tick(SystemClock.elapsedRealtime())
                }
                sessions.setValue(b)
            }
        }
    }
}
