package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName

/** The code's name for kotlinx.coroutines.CoroutineName: a context holding that name. */
class CoroutineLabel(name: String) : CoroutineContext by CoroutineName(name)
