package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.foundation.combinedClickable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically

/** Compose helpers under the holder name some composables read them from. */
object Globals {
    /** compose-ui's RectangleShape. */
    @JvmField
    val rectangleShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    /** The keys screen's selected row's highlight shape: [rectangleShape]. */
    @JvmField
    val G0: androidx.compose.ui.graphics.Shape = rectangleShape

    /**
     * foundation's combinedClickable under the name the keys screen's key row calls: [onLongClick]
     * (none in selection mode) and [onClick]; the mask's defaults are combinedClickable's own.
     */
    @JvmStatic
    fun r(modifier: Modifier, onLongClick: Function0<Any?>?, onClick: Function0<Any?>, mask: Int): Modifier =
        modifier.combinedClickable(onLongClick = onLongClick?.let { { it.invoke() } }, onClick = { onClick.invoke() })

    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: Function0<Any?>, mask: Int): Modifier =
        ClickableModifiers.clickable(modifier, enabled, label, role, onClick, mask)

    /** [clickable] under the name the keys screen calls. */
    @JvmStatic
    fun p(modifier: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: Function0<Any?>, mask: Int): Modifier =
        clickable(modifier, enabled, label, role, onClick, mask)

    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        CoroutineLauncher.composableLambda(key, block, composer)

    /** Types a character on the Wayland desktop (WaylandKeys). */
    @JvmStatic
    fun sendChar(c: Char) = WaylandKeys.sendChar(c)

    /** An Android key code's evdev code, -1 for none (WaylandKeys). */
    @JvmStatic
    fun toEvdevKeyCode(keyCode: Int): Int = WaylandKeys.toEvdevKeyCode(keyCode)

    /**
     * animation's AnimatedVisibility under the name the editor screen (EditorScreenContent kind 0) shows its search
     * bar by: [content] while [visible]; a null modifier, transition or label takes AnimatedVisibility's default.
     * The caller's change flags are laid out for ColumnScope.AnimatedVisibility, whose slot 0 is the column's scope
     * (static): here they mark [visible] static, and the Compose compiler would skip this call when [visible] changes
     * and hand that mark on to AnimatedVisibility (which then skips too) for [visible] or a val holding it. So this
     * call never skips, and [visible] goes on as an expression, whose change AnimatedVisibility checks itself.
     */
    @JvmStatic
    @androidx.compose.runtime.NonSkippableComposable
    @androidx.compose.runtime.Composable
    fun visibility(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: ComposableLambda,
    ) {
        AnimatedVisibility(
            visible == true, modifier ?: Modifier, enter ?: (fadeIn() + expandVertically()),
            exit ?: (fadeOut() + shrinkVertically()), label ?: "AnimatedVisibility",
        ) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }
}
