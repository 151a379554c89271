package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * A layout's measure policy under the type name the inlined layouts hold it by (`BoxLayout layout =
 * BoxFactory.create(...)`): every call is handed on to the library's policy, and two are equal when
 * their policies are, so the node's policy is set again only when it changes.
 * Its static: Box's measure policy (BoxKt.maybeCachedBoxMeasurePolicy: content alignment, whether the
 * minimum constraints pass to the children), from [BoxPolicies], as a [BoxMeasurePolicy].
 */
open class BoxLayout(@JvmField val policy: MeasurePolicy) : MeasurePolicy by policy, ScrollState {
    override fun equals(other: Any?): Boolean = other is BoxLayout && other.policy == policy

    override fun hashCode(): Int = policy.hashCode()

    override fun toString(): String = policy.toString()

    companion object {
        @JvmStatic
        fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxMeasurePolicy =
            BoxMeasurePolicy(BoxPolicies.measurePolicy(alignment, propagateMinConstraints))
    }
}
