package unnamed

import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** material3's iconButtonColors(contentColor) over a packed colour, for [ButtonStyles.textColors]. */
@Composable
fun iconButtonContentColors(contentColor: Long): IconButtonColors =
    IconButtonDefaults.iconButtonColors(contentColor = Color(contentColor.toULong()))
