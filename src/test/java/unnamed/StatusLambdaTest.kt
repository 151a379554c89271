package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * StatusLambda's two kinds under Kotlin's function-type casts (which check the arity): kind 29, the key
 * list's sort button, is a click that opens its menu; kind 9, the CA row's mark, stays a composable
 * (two-argument) lambda.
 */
class StatusLambdaTest {
    @Test
    fun theSortButtonOpensItsMenuAndTheCaMarkStaysComposable() {
        val expanded: MutableState<Any?> = mutableStateOf(false)
        @Suppress("UNCHECKED_CAST")
        val open = StatusLambda(expanded, 29.toByte()) as () -> Any?
        open()
        assertEquals(true, expanded.value)
        val mark: Any = StatusLambda(false, null, 9.toByte())
        @Suppress("UNCHECKED_CAST")
        assertEquals(2, ((mark as (Any?, Any?) -> Any?) as kotlin.jvm.internal.FunctionBase<*>).arity)
    }
}
