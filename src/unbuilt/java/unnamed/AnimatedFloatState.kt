/*
 * Float animation spec built from a state source, an easing holder whose source drives a decay
 * calculation, and a second spec. animate goes through computeScaledValue, which runs
 * floatAnimationBlock on the default scheduler context and turns its result into a float.
 * runWithSpeed chooses between a decay handler and a spec handler from the projected distance.
 * equals and hashCode use the same three fields.
 */
package unnamed

import kotlinx.coroutines.withContext

class AnimatedFloatState(
    val state: AnimationStateSource,
    val easing: ValueHolder,
    val values: AnimationSpec2
) : FloatAnimationSpec {

    val context: kotlin.coroutines.CoroutineContext = SchedulerHolder.defaultScheduler

    override suspend fun animate(
        dl: FloatAnimationScope,
        f: Float
    ): Float {
        return computeScaledValue(dl, f, DispatcherKey.noOpCallback)
    }

    suspend fun runWithCallback(
        dl: FloatUnaryFunction,
        f: Float,
        callback: Function1<Float, Unit>
    ): AnimationResult {
        // The block runs inside context. Once it finishes, the callback gets one more call with 0f
        // before the result is returned.
        val co1 = withContext(context) {
            floatAnimationBlock(this@AnimatedFloatState, f, callback, dl)
        }
        val value = 0f
        callback.invoke(value)
        return co1
    }

    suspend fun computeScaledValue(
        dl: FloatUnaryFunction,
        f: Float,
        callback: Function1<Float, Unit>
    ): Float {
        val co1 = runWithCallback(dl, f, callback)
        val thisVal = co1.offset.toFloat()
        val other = co1.state
        var result = 0f
        // A zero offset gives 0f without reading the state, so the state's value is used only for
        // a non-zero offset.
        if (thisVal != 0f) {
            result = (other.value() as Number).toFloat()
        }
        return result
    }

    suspend fun runWithSpeed(
        dl: FloatUnaryFunction,
        f: Float,
        f2: Float,
        vd: SpeedParams
    ): Any {
        val absF1 = kotlin.math.abs(f)
        val absF2 = kotlin.math.abs(f2)

        // When the offset or the velocity is zero, no projection is made and a state of f and f2
        // is returned at once.
        if (absF1 == 0f || absF2 == 0f) {
            return ArrayUtils.stateOf(28, f, f2)
        }

        val ad = easing
        val behavior1 = ad.source
        // Projects where a velocity of f2 ends when starting from 0. For example, f = 100 with a
        // projection of 150 picks DiscoveryAdapter, while a projection of 80 picks TypedHolder.
        val bl = DecayCalculator(behavior1, 25).calculateTarget(FloatValue(0f), FloatValue(f2)) as FloatValue
        val behavior2 = bl.value

        val absBehavior2 = kotlin.math.abs(behavior2)

        // Decay if the projected distance reaches the offset, otherwise animate with the spec
        val handler: AnimationHandler = if (absBehavior2 >= absF1) {
            DiscoveryAdapter(ad)
        } else {
            TypedHolder(values, 27)
        }

        val co = handler.handle(dl, f, f2, vd) as AnimationResult
        return co.state
    }

    override fun equals(other: Any?): Boolean {
        if (other is AnimatedFloatState) {
            if (other.values == values) {
                if (other.easing == easing) {
                    // state is compared by identity, and values and easing by equals. Identical
                    // states share a hash code, so hashCode stays consistent.
                    return other.state === state
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val h1 = values.hashCode()
        var res = h1 * 31
        val h2 = easing.hashCode()
        res += h2
        res *= 31
        val h3 = state.hashCode()
        res += h3
        return res
    }
}
