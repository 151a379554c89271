package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/*
 * Compose values that waiting composables declare under type names of their
 * own, each handed on to the library's value it is built with (as ColorGroup and
 * VerticalArrangementOf do). Their values come from holder members that are still defined nowhere;
 * the declared values go on to the library's parameters
 * of the wrapped type. Equality is the wrapped value's, so remembered blocks keyed on them keep.
 */

/** A row's horizontal arrangement (`ComposeContentLambda6` kind 6 holds `Arrangements.START` by it). */
class RowArrangement(@JvmField val arrangement: Arrangement.Horizontal) : Arrangement.Horizontal by arrangement {
    override fun equals(other: Any?): Boolean = other is RowArrangement && other.arrangement == arrangement

    override fun hashCode(): Int = arrangement.hashCode()

    override fun toString(): String = arrangement.toString()
}

/** The status card rows' spaced horizontal arrangement (`StatusCardContent`, `LayoutArrangements.itemArrangement`). */
class StartArrangement(@JvmField val arrangement: Arrangement.Horizontal) : Arrangement.Horizontal by arrangement {
    override fun equals(other: Any?): Boolean = other is StartArrangement && other.arrangement == arrangement

    override fun hashCode(): Int = arrangement.hashCode()

    override fun toString(): String = arrangement.toString()
}

/** A size modifier a holder keeps (`SettingsScreenContent`'s `DimensionUtils.FILL_ALL`, chained with `then`). */
class ModifierSpec(@JvmField val modifier: Modifier) : Modifier by modifier {
    override fun equals(other: Any?): Boolean = other is ModifierSpec && other.modifier == modifier

    override fun hashCode(): Int = modifier.hashCode()

    override fun toString(): String = modifier.toString()
}

/** A row child's weighted modifier (`ConfigFormLambda`'s `LayoutHelpers.setModifierWithWeight`), then materialized. */
class WeightedModifier(@JvmField val modifier: Modifier) : Modifier by modifier {
    override fun equals(other: Any?): Boolean = other is WeightedModifier && other.modifier == modifier

    override fun hashCode(): Int = modifier.hashCode()

    override fun toString(): String = modifier.toString()
}

/** An animated value's state (`ComposeLambda6`'s `AnimatedValues.animate` results, read with `getValue`). */
class Animatable3<T>(@JvmField val state: State<T>) : State<T> by state {
    override fun equals(other: Any?): Boolean = other is Animatable3<*> && other.state == state

    override fun hashCode(): Int = state.hashCode()

    override fun toString(): String = state.toString()
}

/** A material3 shapes slot as the setup screen's note card reads it (`ProotSetupScreen`: `ShapeSet.cardShape`). */
class CornerShape(@JvmField val shape: Shape) : Shape by shape {
    override fun equals(other: Any?): Boolean = other is CornerShape && other.shape == shape

    override fun hashCode(): Int = shape.hashCode()

    override fun toString(): String = shape.toString()
}

/** The dialog surface's shape as the consent dialog reads it (`ConsentDialogLayout`: `ShapeScheme.surfaceShape`). */
class RoundedShape(@JvmField val shape: Shape) : Shape by shape {
    override fun equals(other: Any?): Boolean = other is RoundedShape && other.shape == shape

    override fun hashCode(): Int = shape.hashCode()

    override fun toString(): String = shape.toString()
}
