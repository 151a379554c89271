package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.Instant

/**
 * The proxy section's Cloudflare Access form (ProxySettingsContent2, through Coroutines.render): the
 * published hostname (the profile's host, edited above), the Access team domain, the sign-in state
 * (the token's expiry, or not signed in) with Sign in, the jump destination, the switch that shows a
 * field to paste a token instead, the last test's status and Test. The three trailing flags make
 * the typed fields read-only and disable Sign in and Test; the only caller passes false for each.
 */
object CloudflareAccessForm {
    @JvmStatic
    @Composable
    fun render(
        hostname: String, onHostnameChange: (String) -> Unit, teamDomain: String, onTeamDomainChange: (String) -> Unit,
        token: String, expiresAt: Long, jumpDestination: String, onJumpDestinationChange: (String) -> Unit,
        onSignIn: () -> Unit, pasteToken: Boolean, onPasteTokenToggle: () -> Unit, onTokenChange: (String, Long) -> Unit,
        status: EditorStatus?, onTest: () -> Unit, readOnly: Boolean, signInDisabled: Boolean, testDisabled: Boolean,
    ) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            OutlinedTextField(hostname, onHostnameChange, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.cloudflare_hostname)) }, singleLine = true)
            OutlinedTextField(teamDomain, onTeamDomainChange, Modifier.fillMaxWidth(), readOnly = readOnly,
                label = { Text(stringResource(R.string.cloudflare_team_domain)) }, singleLine = true)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(if (token.isEmpty()) stringResource(R.string.cloudflare_signed_out)
                    else if (expiresAt > 0) stringResource(R.string.cloudflare_signed_in_until, Instant.ofEpochSecond(expiresAt).toString())
                    else stringResource(R.string.cloudflare_signed_in))
                OutlinedButton(onSignIn, enabled = !signInDisabled) { Text(stringResource(R.string.cloudflare_sign_in)) }
            }
            OutlinedTextField(jumpDestination, onJumpDestinationChange, Modifier.fillMaxWidth(), readOnly = readOnly,
                label = { Text(stringResource(R.string.cloudflare_jump_destination)) }, singleLine = true)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Switch(pasteToken, { onPasteTokenToggle() })
                Text(stringResource(R.string.cloudflare_paste_token))
            }
            if (pasteToken) {
                OutlinedTextField(token, { onTokenChange(it, PickedFileHandler.expiryOf(it)) }, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.cloudflare_token)) }, singleLine = true)
            }
            if (status != null) {
                Text(status.message)
            }
            Button(onTest, enabled = !testDisabled) { Text(stringResource(R.string.cloudflare_test)) }
        }
    }
}
