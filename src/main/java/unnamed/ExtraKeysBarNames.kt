package unnamed

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/** runtime's CompositionLocalProvider under the name ExtraKeys.ExtraKeysBar calls it by. */
object Providers {
    @JvmStatic
    @Composable
    fun provideAll(values: Array<ProvidedValue<*>>, content: @Composable () -> Unit) {
        CompositionLocalProvider(*values, content = content)
    }

    /** The same, for a content held as a composable lambda (ComposableLambdas.remember). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun provideAll(values: Array<ProvidedValue<*>>, content: ComposableLambda) {
        CompositionLocalProvider(*values, content = content as @Composable () -> Unit)
    }

    /** One value provided around a composable lambda (ExtraKeys.KeyGrid: compact keys inside the grid). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun provide(value: ProvidedValue<*>, content: ComposableLambda) {
        CompositionLocalProvider(value, content = content as @Composable () -> Unit)
    }
}

/** The soft keyboard's inset as ExtraKeysBar (and the desktop screen) reads it: whether the IME shows, as a state. */
class ImeInsets(@JvmField val visible: State<Boolean>) {
    /** The same state under the name the desktop screen (DrawRemoteBitmap) reads. */
    @JvmField val visibleState: State<Boolean> = visible
}

/** The window insets ExtraKeysBar reads (InsetsHelpers.current): only the IME's. */
class WindowInsetsState(@JvmField val ime: ImeInsets)

/** foundation-layout's WindowInsets.isImeVisible, kept as a state that follows it. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun currentImeInsets(): WindowInsetsState {
    val visible = rememberUpdatedState(WindowInsets.isImeVisible)
    return remember(visible) { WindowInsetsState(ImeInsets(visible)) }
}
