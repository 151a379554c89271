package unnamed

import java.util.Collections

/** The code's name for kotlin's collection builders. */
object Lists {
    /** An immutable list of the one [element] (kotlin's listOf(element)). */
    @JvmStatic
    fun <T> listOf(element: T): List<T> = Collections.singletonList(element)
}
