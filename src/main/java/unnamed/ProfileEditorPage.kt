package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The connection profile editor for an SSH profile, until the first commit's editor builds: the
 * connections screen opens it as FilteredGroupList.profileEditor (defined nowhere in the first commit)
 * for a new profile (its editor-open state) or a saved one (its editing-profile id), and its form's
 * button area (ConnectionFormLambda) with PrimaryActionHandler/SubmitActionHandler and
 * ConnectionFormKt.buildProfile wait. The form holds the profile's label, host, port, user and how it
 * signs in (a password, or one of the saved keys); Save is enabled by the form's SSH rule (a host, and
 * a port that is a port), and hands the built profile to [onSave] (the screen's save callback, which
 * saves through the view model's repository); Cancel closes it.
 */
object ProfileEditorPage {
    /** The port a blank port field stands for. */
    private const val DEFAULT_PORT = 22

    /** The port the form's text gives (blank: the default), or null when it is no port. */
    @JvmStatic
    fun portOf(text: String): Int? {
        if (text.isBlank()) return DEFAULT_PORT
        val port = text.trim().toIntOrNull() ?: return null
        return if (port in 1..65535) port else null
    }

    /**
     * [profile] (null: a new SSH profile) with the form's fields: a password sign-in keeps no key, a
     * key sign-in keeps no password.
     */
    @JvmStatic
    fun buildProfile(profile: ConnectionProfile?, label: String, host: String, port: Int, username: String,
                     authType: AuthType, password: String?, keyId: String?): ConnectionProfile {
        val name = label.ifBlank { host.trim() }
        val base = profile ?: ConnectionProfile(name, host.trim(), port, username.trim(), "SSH")
        val usesKey = authType == AuthType.KEY
        // Keeps every field but label, host, port, username, sshPassword, authType and keyId (mask1 bits 1-7).
        return ConnectionProfile.copy(base, null, name, host.trim(), port, username.trim(),
            if (usesKey) null else password, authType, if (usesKey) keyId else null, null, false, false, 0, null, 0, null,
            null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0,
            null, null, null, false, null, false, 0, false, null, null, false, false, false, null, null,
            false, null, null, null, null, null, false, null, 0, null, null, null, false, null, null,
            null, 0, null, null, null, null, null, false, null, null, null, null, null, 0, 0, false, null,
            null, null, null, null, null, null, null, false, null, false, null, false, null, null, null,
            null, false, null, null, null, null, null, null, false, null, false, null, null, null, null,
            null, false, 0, false, false, false, null, 0, null, false, null, false, null, null, null, 0,
            0xFE.inv(), -1, -1, -1)
    }

    @JvmStatic
    @Composable
    fun render(profile: ConnectionProfile?, keys: List<KeyRecord>, onCancel: () -> Unit, onSave: (ConnectionProfile) -> Unit) {
        var label by remember(profile) { mutableStateOf(profile?.label ?: "") }
        var host by remember(profile) { mutableStateOf(profile?.host ?: "") }
        var port by remember(profile) { mutableStateOf(profile?.port?.takeIf { it > 0 }?.toString() ?: "") }
        var username by remember(profile) { mutableStateOf(profile?.username ?: "") }
        var authType by remember(profile) { mutableStateOf(profile?.authType ?: AuthType.PASSWORD) }
        var password by remember(profile) { mutableStateOf(profile?.sshPassword ?: "") }
        var keyId by remember(profile) { mutableStateOf(profile?.keyId) }
        val portValue = portOf(port)
        val complete = host.isNotBlank() && portValue != null && (authType == AuthType.PASSWORD || keyId != null)
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(if (profile == null) "New connection" else "Edit connection")
            OutlinedTextField(label, { label = it }, Modifier.fillMaxWidth(), label = { Text("Label") }, singleLine = true)
            OutlinedTextField(host, { host = it }, Modifier.fillMaxWidth(), label = { Text("Host") }, singleLine = true)
            OutlinedTextField(port, { port = it }, Modifier.fillMaxWidth(), label = { Text("Port") }, singleLine = true,
                isError = portValue == null)
            OutlinedTextField(username, { username = it }, Modifier.fillMaxWidth(), label = { Text("Username") }, singleLine = true)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(authType == AuthType.PASSWORD, { authType = AuthType.PASSWORD }, { Text("Password") })
                FilterChip(authType == AuthType.KEY, { authType = AuthType.KEY }, { Text("Key") })
            }
            if (authType == AuthType.PASSWORD) {
                OutlinedTextField(password, { password = it }, Modifier.fillMaxWidth(), label = { Text("Password") },
                    singleLine = true, visualTransformation = PasswordVisualTransformation())
            } else {
                for (key in keys) {
                    FilterChip(keyId == key.id, { keyId = key.id }, { Text(key.label) })
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onCancel) { Text("Cancel") }
                Button(
                    onClick = {
                        onSave(buildProfile(profile, label, host, portValue ?: DEFAULT_PORT, username, authType,
                            password.ifEmpty { null }, keyId))
                    },
                    enabled = complete,
                ) { Text("Save") }
            }
        }
    }
}
