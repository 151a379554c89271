package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * Compose's fades under the name the desktop screen's floating controls call them by. [defaults]
 * is the caller's default mask (1: the animation spec, left to Compose's; 2: the alpha, 0).
 */
object Transitions {
    @JvmStatic
    fun fadeIn(spec: FiniteAnimationSpec<Float>?, defaults: Int): EnterTransition =
        if (spec == null || defaults and 1 != 0) fadeIn() else fadeIn(spec)

    @JvmStatic
    fun fadeOut(spec: FiniteAnimationSpec<Float>?, defaults: Int): ExitTransition =
        if (spec == null || defaults and 1 != 0) fadeOut() else fadeOut(spec)
}

/** Compose's AnimatedVisibility and clickable under the holder name the desktop screen calls. */
object VisibilityKt {
    @JvmStatic
    @Composable
    fun animatedVisibility(
        visible: Boolean,
        modifier: Modifier = Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String? = null,
        content: @Composable AnimatedVisibilityScope.() -> Unit,
    ) {
        AnimatedVisibility(visible, modifier, enter, exit, label ?: "AnimatedVisibility", content)
    }

    /** The same, for content remembered from Java (ComposableLambdas.remember): its scope handed on. */
    @JvmStatic
    @Composable
    fun animatedVisibility(
        visible: Boolean,
        modifier: Modifier = Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String? = null,
        content: ComposableLambda,
    ) {
        AnimatedVisibility(visible, modifier, enter, exit, label ?: "AnimatedVisibility") {
            content.invoke(this, currentComposer, 0)
        }
    }

    /** [defaults] bit 8 leaves [enabled] at Compose's default, true. */
    @JvmStatic
    fun clickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: ValueProducer,
        defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource,
        indication,
        enabled = defaults and 8 != 0 || enabled,
        onClickLabel = onClickLabel,
        onClick = { onClick.produce() },
    )
}

/** Compose's pointerInput under the holder name the desktop screen's drag handle calls. */
object PointerInputKt {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier =
        modifier.pointerInput(key, handler)
}

/** Compose's offset by a pixel offset computed at placement (the desktop screen's dragged controls). */
object OffsetModifiers {
    @JvmStatic
    fun offset(modifier: Modifier, offset: (Density) -> IntOffset): Modifier = modifier.offset(offset)
}

/** Compose's float animation and tween under the holder name the desktop screen's floating button dims by. */
object Animations {
    @JvmStatic
    @Composable
    fun animateFloat(target: Float, spec: AnimationSpec<Float>? = null): State<Float> =
        animateFloatAsState(target, spec ?: spring())

    /** [defaults] is the caller's default mask (2: the delay, 4: the easing): no delay here, and a defaulted easing is FastOutSlowIn. */
    @JvmStatic
    fun tween(durationMillis: Int, defaults: Int, easing: Easing?): TweenSpec<Float> =
        TweenSpec(durationMillis, 0, if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}
