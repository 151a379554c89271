package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The dispatcher for blocking network work: kotlinx's [Dispatchers.IO]. */
object y42 {
    @JvmStatic
    fun a(): CoroutineContext = Dispatchers.IO
}
