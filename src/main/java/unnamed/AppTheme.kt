package unnamed

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** The theme choices the settings offer, and the app's Material theme (MainActivityContent). */
enum class AppTheme {
    HAVEN,
    LIGHT;

    companion object {
        /**
         * The first commit's palette (ColorPalette) as the dark scheme, by its values: green primary and
         * secondary, navy background and surface, and Material's dark error pink; the light scheme is
         * Material's. The device's dynamic colours on Android 12+ when asked.
         */
        @JvmStatic
        @Composable
        fun apply(darkTheme: Boolean, dynamicColor: Boolean, content: @Composable () -> Unit) {
            val scheme = when {
                dynamicColor && Build.VERSION.SDK_INT >= 31 ->
                    if (darkTheme) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
                darkTheme -> darkColorScheme(
                    primary = Color(ColorPalette.colorPrimary.toULong()),
                    secondary = Color(ColorPalette.colorSecondary.toULong()),
                    background = Color(ColorPalette.colorTertiary.toULong()),
                    surface = Color(ColorPalette.colorSurface.toULong()),
                    error = Color(ColorPalette.colorOnSurface.toULong()),
                )
                else -> lightColorScheme()
            }
            MaterialTheme(colorScheme = scheme, content = content)
        }

        /** The same, with the content as the composable lambda the Java content remembers. */
        @JvmStatic
        @Composable
        fun apply(darkTheme: Boolean, dynamicColor: Boolean, content: ComposableLambda) {
            apply(darkTheme, dynamicColor) { content.invoke(currentComposer, 0) }
        }
    }
}
