package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A terminal options sheet item's text (ItemLabel): material3's Text of [text]. */
@Composable
fun sheetItemLabel(text: String) {
    Text(text)
}
