package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils

/** foundation's Modifier.background(color, shape) (JVM name mangled) under the holder name two panels call it by; the colour packed. */
object BackgroundModifiers {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}

/** foundation's Modifier.background(color, shape) under the holder name the keys screen's selected row calls it by. */
object Backgrounds {
    @JvmStatic
    fun h(modifier: Modifier, color: Long, shape: Shape): Modifier = BackgroundModifiers.background(modifier, color, shape)
}

/** foundation's RoundedCornerShape of one corner size in dp under the holder name the key rows call it by. */
object Shapes {
    /** RectangleShape, the session canvas's background shape. */
    @JvmField val DEFAULT_SHAPE: Shape = RectangleShape

    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}

/** foundation's BorderStroke(width in dp, colour) under the holder name the key rows call it by; the colour packed. */
object ButtonHelpers {
    /** material3's TextButton under the name the keys screen's count header calls it by (Buttons.textButton). */
    @JvmStatic
    fun m(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
          content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int) {
        Buttons.textButton(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults)
    }

    /** The keys screen's security key ("sk-" type) icon: the USB plug. */
    @JvmStatic
    fun E(): ImageVector = SettingsIcons.usb()

    @JvmStatic
    fun borderStroke(color: Long, width: Float): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

    /** The toolbar's Open key's icon (ExtraKeys.ItemKey; no path data in the first commit: a placeholder). */
    @JvmStatic
    fun openIcon(): ImageVector = ExtraKeysIcons.placeholder("Open")

    /**
     * material3's Button under the name the toolbar's buttons call it by (ContextUtils.primaryButton);
     * the null after colors stands for the defaulted elevation and border.
     */
    @JvmStatic
    fun button(
        onClick: ValueProducer,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors,
        border: BorderStroke?,
        contentPadding: PaddingValues,
        content: Function3<*, *, *, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        ContextUtils.primaryButton(onClick, modifier, enabled, shape, colors, null, border, contentPadding, content, composer,
            changed, defaults)
    }
}

/**
 * Colour alpha under the holder name some screens call: on packed Compose colours withAlpha
 * (Color.copy(alpha), ColorValues.withAlpha) and modulate (the colour's own alpha scaled by alpha;
 * alpha 1 or NaN leaves it), on ARGB ints androidx.core's ColorUtils.setAlphaComponent (alpha 0-255).
 */
object ColorAlpha {
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = ColorValues.withAlpha(color, alpha)

    @JvmStatic
    fun modulate(color: Long, alpha: Float): Long {
        if (alpha.isNaN() || alpha >= 1f) return color
        val c = Color(color.toULong())
        return ColorValues.withAlpha(color, c.alpha * alpha)
    }
}
