package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * material3's Slider under the name the callers give it; the first commit's copy of the library's slider
 * (its state, track, thumbs and measure policy) stays out.
 */
object StepSliderLayout {
    /**
     * material3's Slider: [value] within [valueRange] in [steps] stops between its ends; a move hands the new
     * value to [onValueChange], the end of a move runs [onDone]. Compiled as
     * `StepSlider(float, ResultCallback3, Modifier, boolean, FloatRange, int, ValueProducer, SliderColors,
     * MutableInteractionSource, Composer, int changed, int defaults)`, the shape the callers use.
     */
    @JvmStatic
    @Composable
    fun StepSlider(
        value: Float,
        onValueChange: ResultCallback3,
        modifier: Modifier? = Modifier,
        enabled: Boolean = true,
        valueRange: FloatRange,
        steps: Int = 0,
        onDone: ValueProducer? = null,
        colors: SliderColors? = null,
        dragHandler: MutableInteractionSource? = null,
    ) {
        Slider(
            value = value,
            onValueChange = { onValueChange.invoke(it) },
            modifier = modifier ?: Modifier,
            enabled = enabled,
            valueRange = valueRange,
            steps = steps,
            onValueChangeFinished = onDone?.let { done -> { done.invoke() } },
            colors = colors ?: SliderDefaults.colors(),
            interactionSource = dragHandler ?: remember { MutableInteractionSource() },
        )
    }
}
