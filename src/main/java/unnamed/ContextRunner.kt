package unnamed

import kotlin.Function2

import kotlin.coroutines.Continuation

/** Runs a suspend block in its own context (withContext over the runner's context). */
fun interface ContextRunner {
    fun run(block: Function2<*, *, *>, continuation: Continuation<Any?>): Any?
}
