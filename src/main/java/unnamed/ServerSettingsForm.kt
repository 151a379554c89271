package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

/*
 * The certificate-authority form's (ServerSettingsContent) material3 pieces under the shrunk names
 * it calls (MaterialThemeAndFieldCalls.outlinedTextField, MaterialThemeAndFieldCalls.textField, ButtonJobStateCalls.button) and its fixed labels and button texts (ScreenComposables).
 */
object CaFormFields {
    /** material3's OutlinedTextField: the value, its setter, the label and placeholder slots, the keyboard. */
    @JvmStatic
    @Composable
    fun field(
        value: String, onValueChange: (String) -> Any?, modifier: Modifier?, label: (@Composable () -> Unit)?,
        placeholder: (@Composable () -> Unit)?, keyboard: KeyboardOptionsSpec?, singleLine: Boolean,
    ) {
        OutlinedTextField(
            value = value, onValueChange = { onValueChange(it) }, modifier = modifier ?: Modifier,
            label = label, placeholder = placeholder, keyboardOptions = keyboard?.options ?: KeyboardOptions.Default,
            singleLine = singleLine,
        )
    }

    /** The same field with a plain-text label and placeholder. */
    @JvmStatic
    @Composable
    fun textField(value: String, onValueChange: (String) -> Any?, label: String, modifier: Modifier?, placeholder: String?) {
        field(value, onValueChange, modifier, { Text(label) }, placeholder?.let { { Text(it) } }, null, true)
    }

    /** material3's Button. */
    @JvmStatic
    @Composable
    fun button(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, content: @Composable RowScope.() -> Unit) {
        Button(onClick = { onClick() }, modifier = modifier ?: Modifier, enabled = enabled, content = content)
    }
}

@JvmField val caFormUrlLabel: @Composable () -> Unit = { Text("CA URL") }
@JvmField val caFormUrlPlaceholder: @Composable () -> Unit = { Text("https://ca.example.com") }
@JvmField val caFormFingerprintLabel: @Composable () -> Unit = { Text("Root fingerprint") }
@JvmField val caFormFingerprintPlaceholder: @Composable () -> Unit = { Text("SHA-256 of the root certificate") }
@JvmField val caFormNameLabel: @Composable () -> Unit = { Text("Name") }
@JvmField val caFormProvisionerLabel: @Composable () -> Unit = { Text("Provisioner") }
@JvmField val caFormClientIdLabel: @Composable () -> Unit = { Text("Client ID") }
@JvmField val caFormClientSecretLabel: @Composable () -> Unit = { Text("Client secret") }
@JvmField val caFormAuthorizationLabel: @Composable () -> Unit = { Text("Authorization endpoint") }
@JvmField val caFormIssuerLabel: @Composable () -> Unit = { Text("Issuer") }
@JvmField val caFormPrincipalsLabel: @Composable () -> Unit = { Text("Default principals") }
@JvmField val caFormTokenLabel: @Composable () -> Unit = { Text("Token endpoint") }
@JvmField val caFormCertificateLabel: @Composable () -> Unit = { Text("Root certificate") }
@JvmField val caFormCertificatePlaceholder: @Composable () -> Unit = { Text("-----BEGIN CERTIFICATE-----") }
@JvmField val caFormKeyLabel: @Composable () -> Unit = { Text("SSH host CA public key") }
@JvmField val caFormKeyPlaceholder: @Composable () -> Unit = { Text("ssh-ed25519 AAAA…") }
@JvmField val caFormLookUp: @Composable RowScope.() -> Unit = { Text("Look up") }
@JvmField val caFormEnterManually: @Composable RowScope.() -> Unit = { Text("Enter manually") }
@JvmField val caFormPickCertificate: @Composable RowScope.() -> Unit = { Text("Certificate file") }
@JvmField val caFormPickKey: @Composable RowScope.() -> Unit = { Text("Key file") }

/** A looked-up provisioner's button text: its name and the issuer it signs in with. */
@Composable
fun CaProvisionerText(item: ResolvedProvisioner) {
    Text("${item.provisioner.name} · ${item.endpoints.issuer}")
}

/** The CA check button's content: a small spinner while checking, else "Check CA". */
@Composable
fun CaFormCheckContent(busy: Boolean) {
    if (busy) {
        androidx.compose.material3.CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
    } else {
        Text("Check CA")
    }
}
