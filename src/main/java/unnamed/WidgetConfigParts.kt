package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** material3's Surface under the name the widget configuration screen calls (colours as raw longs, dp as floats). */
object Patch {
    @JvmStatic
    @Composable
    fun Surface(
        modifier: Modifier? = null, shape: Shape? = null, color: Long = 0L,
        contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(), tonalElevation: Float = 0f,
        shadowElevation: Float = 0f, border: BorderStroke? = null, content: Any,
    ) {
        Surface(
            modifier ?: Modifier, shape ?: RectangleShape, Color(color.toULong()), Color(contentColor.toULong()),
            tonalElevation.dp, shadowElevation.dp, border,
        ) { UiUtilsSlots.slot(content) }
    }
}

/** material3's Text in the call shape the screen uses: all but the text and the style at their defaults (their raw values unread). */
object WithOnKey {
    @JvmStatic
    @Composable
    fun text(
        text: String, modifier: Modifier? = null, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?,
    ) {
        Text(text, modifier ?: Modifier, style = style ?: LocalTextStyle.current)
    }
}

/** One choice of the screen: a radio button and its label. */
object Boxing {
    @JvmStatic
    @Composable
    fun checkbox(label: String, selected: Boolean, onClick: Function0<Any?>) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected, onClick = { onClick.invoke() })
            Text(label)
        }
    }

    /** Called by the main content after its screen with only a null argument; nothing shows what it draws, so it draws nothing. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun renderBoxing(arg: Any?, composer: Composer, changed: Int) {}
}

/**
 * A Row's measure policy (foundation's, through ItemStateFactory) under the type the screen names; equal when the policy is.
 * One thing with [RowPolicy] (the terminal options sheet declares RowLayout's policy under that name), so it is one.
 */
class RowMeasurePolicy(policy: MeasurePolicy) : RowPolicy(policy) {
    override fun equals(other: Any?): Boolean = other is RowMeasurePolicy && other.policy == policy

    override fun hashCode(): Int = policy.hashCode()
}

object RowPolicyFactory {
    @JvmStatic
    fun create(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): RowMeasurePolicy =
        RowMeasurePolicy(ItemStateFactory.create(arrangement, alignment, composer, changed))
}

/** material3's HorizontalDivider (IconSourceD.icon) and the widget configuration buttons' labels (ActionRunner). */
object WidgetConfigParts {
    @JvmStatic
    @Composable
    fun divider(
        modifier: Modifier? = null, thickness: Float = DividerDefaults.Thickness.value,
        color: Long = DividerDefaults.color.value.toLong(),
    ) {
        HorizontalDivider(modifier ?: Modifier, thickness.dp, Color(color.toULong()))
    }

    @JvmField
    val saveLabel: @Composable RowScope.() -> Unit = { Text("Save") }

    @JvmField
    val cancelLabel: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
