package unnamed

import kotlin.Function2

import kotlin.coroutines.Continuation

/** Kind 24: the suspend block UiUtils.runWithContext hands a ContextRunner; it runs [block] with its argument. */
class ContextLambda(
    @JvmField val block: Function2<Any?, Any?, Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(p: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (block as suspend (Any?) -> Any?).invoke(p)
    }
}
