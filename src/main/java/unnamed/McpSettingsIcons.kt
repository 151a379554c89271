package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** The MCP settings' LAN entry icon, Filled.Wifi from the first commit's path steps (McpSettingsContent), built once. */
object McpSettingsIcons {
    private var wifi: ImageVector? = null

    @JvmStatic
    fun wifi(): ImageVector = wifi ?: ImageVector.Builder("Filled.Wifi", 24.dp, 24.dp, 24f, 24f)
        .addPath(addPathNodes("M1,9l2,2c4.97,-4.97 13.03,-4.97 18,0l2,-2C16.93,2.93 7.08,2.93 1,9z" +
            "M9,17l3,3 3,-3c-1.65,-1.66 -4.34,-1.66 -6,0z" +
            "M5,13l2,2c2.76,-2.76 7.24,-2.76 10,0l2,-2C15.14,9.14 8.87,9.14 5,13z"), fill = SolidColor(Color.Black))
        .build().also { wifi = it }
}
