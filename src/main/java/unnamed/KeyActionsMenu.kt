package unnamed

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * A key row's menu items ([KeyActionsMenu]'s content): each item closes the menu, then runs its
 * action; the export and the passphrase and biometric items show for local keys only, the move items
 * under their flags, the certificate's export and removal when the key has one; Get certificate opens
 * the step-CA sign-in for the key.
 */
@Composable
fun keyActionsMenuItems(menu: KeyActionsMenu) {
    @Composable
    fun item(label: String, action: () -> Unit) =
        DropdownMenuItem(text = { Text(label) }, onClick = { menu.onMenuDismiss.invoke(); action() })
    val key = menu.key
    item("Rename") { menu.onRename.invoke() }
    item("Select") { menu.onStartSelecting.invoke() }
    item(if (key.enabledForAuth) "Don't use for sign-in" else "Use for sign-in") {
        menu.onUseForSignIn.invoke(!key.enabledForAuth)
    }
    item("Choose for connections") { menu.onChooseForConnections.invoke() }
    if (menu.isLocalKey) {
        item("Export private key") { menu.onExportPrivateKey.invoke() }
        item(if (menu.passphraseSaved) "Forget passphrase" else "Save passphrase") {
            menu.onSavePassphrase.invoke(!menu.passphraseSaved)
        }
        item(if (key.biometricProtected) "Remove biometric lock" else "Biometric lock") {
            menu.onBiometric.invoke(!key.biometricProtected)
        }
    }
    // The list's manual order: a row moves up or down where it can (the first commit's
    // ComposableContentLambda tag 3 passes both flags).
    if (menu.canMoveUp) item("Move up") { menu.onMoveUp.invoke() }
    if (menu.canMoveDown) item("Move down") { menu.onMoveDown.invoke() }
    item("Import certificate") { menu.onImportCertificate.invoke() }
    // The step-CA sign-in for this key: the Keys page's dialog (StepCaSignIn) opens on it.
    val keysModel: KeyManagerViewModel = viewModel()
    item("Get certificate") { keysModel.certificateKey.value = key }
    if (menu.hasCertificate) item("Export certificate") { menu.onExportCertificate.invoke() }
    if (menu.hasCertificate) item("Remove certificate") { menu.onRemoveCertificate.invoke() }
    item("Delete") { menu.onDelete.invoke() }
}
