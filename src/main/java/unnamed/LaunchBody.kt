package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * The launched body of kind 21: shows material3's bottom sheet again (ConsentUiTask kind 6 launches
 * it when the consent sheet was dismissed without an answer). The other kinds' callers still wait.
 */
@OptIn(ExperimentalMaterial3Api::class)
class LaunchBody(val sheetState: SheetState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, val kind: Byte) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = { sheetState.show() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)
}
