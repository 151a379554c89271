package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * material3's drop-down arrow (ExposedDropdownMenuDefaults.TrailingIcon, turned while expanded)
 * under the name and instance the callers use; the first commit's copy of it stays out.
 */
class DropdownArrowIcon private constructor() {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun drawDropdownArrow(expanded: Boolean, modifier: Modifier?) {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded, modifier ?: Modifier)
    }

    companion object {
        @JvmField
        val instance = DropdownArrowIcon()
    }
}
