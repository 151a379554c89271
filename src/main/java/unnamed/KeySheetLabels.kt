package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The row titles of the Keys screen's add sheet (DesktopScreenContent reads them as ColorScheme's
 * startTitle, retryTitle, ...): the first commit's title lambdas are defined nowhere, so each is a
 * plain label of what its row's action does. The rows' supporting texts and icons are defined
 * nowhere as well and are left out (ColorScheme holds null for them).
 */
object KeySheetLabels {
    @JvmField val generateKey: @Composable () -> Unit = { Text("Generate key") }
    @JvmField val importOffered: @Composable () -> Unit = { Text("Import offered keys") }
    @JvmField val importKeyFile: @Composable () -> Unit = { Text("Import key file") }
    @JvmField val addPassword: @Composable () -> Unit = { Text("Security key") }
    @JvmField val pasteKey: @Composable () -> Unit = { Text("Paste key from clipboard") }
    @JvmField val scanQrImage: @Composable () -> Unit = { Text("Scan QR image") }
    @JvmField val pasteTotp: @Composable () -> Unit = { Text("Paste TOTP from clipboard") }
    @JvmField val newAgeIdentity: @Composable () -> Unit = { Text("New age identity") }
    @JvmField val newSshIdentity: @Composable () -> Unit = { Text("New SSH identity") }
}
