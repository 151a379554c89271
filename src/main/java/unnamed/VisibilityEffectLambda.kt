package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1 as KFunction1
import kotlin.jvm.functions.Function2 as KFunction2

/**
 * Kind 3: ExtraKeysBar's effect keyed on whether any toolbar dialog is open: it hands that flag to
 * onDialogVisibilityChange each time it changes.
 */
class VisibilityEffectLambda(
    private val onDialogVisibilityChange: KFunction1<Any?, Any?>,
    private val anyDialog: Boolean,
    completion: Continuation<*>?,
    private val kind: Byte,
) : KFunction2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        onDialogVisibilityChange.invoke(anyDialog)
        return Unit
    }
}
