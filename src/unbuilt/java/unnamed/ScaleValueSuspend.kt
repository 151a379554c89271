package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Animates one of owner's animatables to scale. Which one is chosen by kind.
 */
class ScaleValueSuspend(@JvmField val owner: ScrollFadeModifier, @JvmField val scale: Float, completion: Continuation<Any?>?, @JvmField val kind: Byte) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var started: kotlin.Boolean = false
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (kind) {
            0.toByte() -> ScaleValueSuspend(owner, scale, completion, 0.toByte())
            else -> ScaleValueSuspend(owner, scale, completion, 1.toByte())
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val __result = Unit.INSTANCE
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>
        when (kind) {
            0.toByte() -> return (create(scope, completion) as ScaleValueSuspend).invokeSuspend(__result)

            else -> return (create(scope, completion) as ScaleValueSuspend).invokeSuspend(__result)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0.toByte() -> return invokeBody(result)

            else -> return invokeBody(result)
        }
    }

    private fun invokeBody(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        if (started == true) {
            if (started) ResultKt.throwIfError(result)
            else {
                Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            ResultKt.throwIfError(result)
            // kind 0 animates the primary animatable, kind 1 the secondary one
            val animatable = (if (kind == 0.toByte()) owner.primaryAnimatable else owner.secondaryAnimatable) ?: return Unit.INSTANCE
            val target = scale
            // useDefaultSpec takes precedence over the owner's own animationSpec.
            val spec = if (owner.useDefaultSpec) AnimationDefaults.defaultSpec else owner.animationSpec
            // Set before the call so that a resume only rethrows any failure and returns Unit.
            started = true
            val o = FloatReceiver.animateTo(animatable, target, spec, this, 12)
            if (o === suspended) return suspended
        }
        return Unit.INSTANCE
    }
}
