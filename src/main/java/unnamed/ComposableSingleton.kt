package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda held once for a file (the compiler's ComposableSingletons), under the name the
 * holders build it by: it hands every call on to the runtime's composable lambda of that key and
 * block (composableLambdaInstance; its class is final).
 */
class ComposableSingleton(key: Int, tracked: Boolean, block: Any) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)
