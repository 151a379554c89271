package unnamed

import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.Color

/**
 * A menu item's colours read from the theme's colour scheme (the key type menu item's `colors`:
 * `MenuColors.kColorValue.of(composer, ColorKey.a)`): material3's menu item roles, text in
 * onSurface, icons in onSurfaceVariant, disabled ones at 38%.
 */
object MenuColors {
    @JvmField val kColorValue = MenuItemColorSource()
}

class MenuItemColorSource {
    fun of(composer: Composer, local: CompositionLocal<*>): MenuItemColors {
        val colors = ColorValue.of(composer, local)
        val text = Color(colors.onSurface.toULong())
        val icon = Color(colors.onSurfaceVariant.toULong())
        val disabled = text.copy(alpha = 0.38f)
        return MenuItemColors(text, icon, icon, disabled, disabled, disabled)
    }
}
