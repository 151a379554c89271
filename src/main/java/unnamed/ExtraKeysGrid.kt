package unnamed

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues as LayoutPaddingValues
import androidx.compose.material3.ButtonDefaults as MaterialButtonDefaults

/** foundation-layout's Modifier.height(IntrinsicSize) under the holder name the toolbar's grid columns call. */
object IntrinsicModifiers {
    @JvmStatic
    fun heightIntrinsic(modifier: Modifier, intrinsicSize: IntrinsicSize): Modifier = modifier.height(intrinsicSize)
}

/** foundation-layout's PaddingValues(start, top, end, bottom) in dp, as the toolbar's buttons build it. */
class PaddingValues(values: LayoutPaddingValues) : LayoutPaddingValues by values {
    constructor(start: Float, top: Float, end: Float, bottom: Float) :
        this(LayoutPaddingValues(start.dp, top.dp, end.dp, bottom.dp))
}

/** material3's ButtonDefaults under the holder name the toolbar's buttons read. */
object ButtonDefaults {
    @JvmField
    val CONTENT_PADDING: PaddingValues = PaddingValues(MaterialButtonDefaults.ContentPadding)

    /**
     * material3's buttonColors(containerColor, contentColor) read from the theme in composer; a set
     * bit of defaults (1 container, 2 content, 4 disabled container, 8 disabled content) takes the
     * theme's default for that colour: primary, onPrimary, onSurface at 0.1 and at 0.38.
     */
    @JvmStatic
    fun colors(containerColor: Long, contentColor: Long, composer: Composer, defaults: Int): ButtonColors {
        val scheme = ColorValue.schemeOf(composer)
        return ButtonColors(
            if (defaults and 1 != 0) scheme.primary else Color(containerColor.toULong()),
            if (defaults and 2 != 0) scheme.onPrimary else Color(contentColor.toULong()),
            scheme.onSurface.copy(alpha = 0.1f),
            scheme.onSurface.copy(alpha = 0.38f),
        )
    }
}
