package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * Holder names the waiting composables call, handed on to the library (as
 * PlacementScope and ShapeLocals do).
 */

/**
 * Placeable.PlacementScope's placing members as statics under the name the placement callbacks
 * call them by (their casts name the library's PlacementScope): layoutIntRtl is placeRelative(x, y),
 * layoutInt is place(x, y), placeWithLayer is placeWithLayer(x, y, layerBlock) with the zIndex left
 * at its default (the callers' mask 4).
 */
object PlacementContext {
    @JvmStatic
    fun layoutIntRtl(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) {
        with(scope) { placeable.placeRelative(x, y) }
    }

    @JvmStatic
    fun layoutInt(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) {
        with(scope) { placeable.place(x, y) }
    }

    @JvmStatic
    fun placeWithLayer(
        scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int,
        layerBlock: kotlin.Function1<GraphicsLayerScope, kotlin.Unit>, mask: Int,
    ) {
        with(scope) { placeable.placeWithLayer(x, y, layerBlock = layerBlock) }
    }
}

/** material3's shapes local read as a [ShapeSet] (ProotSetupScreen's note card), ShapeLocals' local. */
object LocalShapes {
    @JvmField
    val local: androidx.compose.runtime.ProvidableCompositionLocal<ShapeSet> = ShapeLocals.LOCAL_SHAPES

    /** The same local under the name `ComposeLambda13` reads it by. */
    @JvmField
    val LOCAL: androidx.compose.runtime.ProvidableCompositionLocal<ShapeSet> = ShapeLocals.LOCAL_SHAPES
}

/**
 * AnnotatedString.Range.copy in the short form the link-listener step calls (DispatchFunction2):
 * `mask` is the caller's default mask over copy's parameters (bit 0 item, 1 start, 2 end, 3 tag), a
 * set bit keeping the range's own value; end and tag are always kept in this form.
 */
object AnnotatedRange {
    @JvmStatic
    fun <T> copy(range: AnnotatedString.Range<T>, item: T, start: Int, mask: Int): AnnotatedString.Range<T> =
        range.copy(
            item = if (mask and 1 == 0) item else range.item,
            start = if (mask and 2 == 0) start else range.start,
        )
}

/**
 * foundation-layout's WindowInsets.only(sides) under the name a screen builds it by (ScreenLambdas
 * kind 15); `sides` is WindowInsetsSides' packed value (48: Vertical), each side set read as the
 * library's constant of that value. Hands every call on to the limited insets.
 */
class SidedInsets private constructor(private val limited: WindowInsets) : WindowInsets by limited {
    constructor(insets: WindowInsets, sides: Int) : this(insets.only(sidesOf(sides)))

    override fun equals(other: Any?): Boolean = other is SidedInsets && other.limited == limited

    override fun hashCode(): Int = limited.hashCode()

    override fun toString(): String = limited.toString()

    private companion object {
        fun sidesOf(sides: Int): WindowInsetsSides = when (sides) {
            9 -> WindowInsetsSides.Start
            6 -> WindowInsetsSides.End
            10 -> WindowInsetsSides.Left
            5 -> WindowInsetsSides.Right
            16 -> WindowInsetsSides.Top
            32 -> WindowInsetsSides.Bottom
            15 -> WindowInsetsSides.Horizontal
            48 -> WindowInsetsSides.Vertical
            else -> WindowInsetsSides.Horizontal + WindowInsetsSides.Vertical
        }
    }
}

/** animateDpAsState with the spec given (AnimatedValues.animate hands Java's calls to it). */
@Composable
fun animateDpWithSpec(target: Float, spec: FiniteAnimationSpec<Dp>): State<Dp> = animateDpAsState(target.dp, spec)
