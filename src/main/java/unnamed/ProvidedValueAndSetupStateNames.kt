package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color

/*
 * Compose names the waiting files use and no file defines.
 */

/**
 * A composition local's value that draws a content under its own wrapping (`ComposeHelpers.ProvideContent`
 * renders its `ProvidedContent` through the value `consume(defaultFactory)` gives; `ComposeLambda15` kind 17
 * provides a dispatcher through it), with the runtime's helpers the callers reach under this name: a local
 * bound to a value (`ProvidedValues.of(color, local)`, runtime's `local provides value`) and compose-ui's
 * failure for a local read where none was provided.
 */
interface ProvidedValues {
    @Composable
    fun render(content: Any?)

    @Composable
    fun provide(value: Any?)

    companion object {
        @JvmStatic
        fun of(color: Long, local: ProvidableCompositionLocal<Color>): ProvidedValue<Color> =
            local provides Color(color.toULong())

        @JvmStatic
        fun throwNotProvided(name: String): Nothing =
            throw IllegalStateException("CompositionLocal $name not present")
    }
}

/**
 * The state of a PRoot desktop's setup (`ProotManager.desktopState`, combined in `ConnectionStateMerger`);
 * `PhaseError` is the one state the first commit holds. Callers read no member of the base.
 */
abstract class TextState
