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
import androidx.compose.ui.platform.LocalContext

/** The theme choices the settings offer, and the app's Material theme (MainActivityContent). */
enum class AppTheme {
    HAVEN,
    LIGHT;

    companion object {
        /** Material colours, dark or light; the device's dynamic colours on Android 12+ when asked. */
        @JvmStatic
        @Composable
        fun apply(darkTheme: Boolean, dynamicColor: Boolean, content: @Composable () -> Unit) {
            val scheme = when {
                dynamicColor && Build.VERSION.SDK_INT >= 31 ->
                    if (darkTheme) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
                darkTheme -> darkColorScheme()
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
