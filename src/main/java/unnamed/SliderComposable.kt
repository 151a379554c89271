package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** material3's Slider under the name the settings dialogs' sliders (ErrorMessageContent2) call it by. */
object SliderComposable {
    /**
     * [StepSliderLayout.StepSlider] over [range]; compiled as `stepSlider(float, ResultCallback3, Modifier,
     * boolean, SliderRange, int, ValueProducer, SliderColors, MutableInteractionSource, Composer, int, int)`.
     */
    @JvmStatic
    @Composable
    fun stepSlider(
        value: Float,
        onValueChange: ResultCallback3,
        modifier: Modifier? = Modifier,
        enabled: Boolean = true,
        range: SliderRange,
        steps: Int = 0,
        onDone: ValueProducer? = null,
        colors: SliderColors? = null,
        dragHandler: MutableInteractionSource? = null,
    ) = StepSliderLayout.StepSlider(value, onValueChange, modifier, enabled, FloatRange(range.start, range.endInclusive), steps, onDone, colors, dragHandler)
}
