package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * material3's HorizontalDivider (JVM name mangled) for [Dividers]: thickness as Float dp, colour
 * packed, and the callers' default-argument mask (bit 0 modifier, 1 thickness, 2 colour).
 */
object DividerBridge {
    @JvmStatic
    @Composable
    fun horizontal(modifier: Modifier?, thickness: Float, color: Long, mask: Int) {
        HorizontalDivider(
            modifier = if (mask and 1 != 0 || modifier == null) Modifier else modifier,
            thickness = if (mask and 2 != 0) DividerDefaults.Thickness else thickness.dp,
            color = if (mask and 4 != 0) DividerDefaults.color else Color(color.toULong()),
        )
    }
}
