/*
 * Runs the holder's first and then second step through its runner. Kind 0 also calls complete
 * afterwards, while any other kind stops after the two steps.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StepRunner(
    @JvmField val holder: ScriptStepHolder,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> {
                holder.runner.runStep(holder.firstStep)
                holder.runner.runStep(holder.secondStep)
                holder.runner.complete()
            }
            else -> {
                val runner = holder.runner
                runner.runStep(holder.firstStep)
                runner.runStep(holder.secondStep)
            }
        }
    }
}
