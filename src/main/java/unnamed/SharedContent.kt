package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The service list's button labels (SettingsScreenContent3 variant 3), which no file holds: a
 * running service's Stop and the list's footer button.
 */
object SharedContent {
    @JvmField
    val SERVICE_BUTTON_CONTENT: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.guest_service_stop)) }

    @JvmField
    val FOOTER_BUTTON_CONTENT: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.guest_service_refresh)) }

    /** Kotlin's == of two strings, either of them null (the Files screen's floating action column). */
    @JvmStatic
    fun areEqual(first: String?, second: String?): Boolean = first == second
}
