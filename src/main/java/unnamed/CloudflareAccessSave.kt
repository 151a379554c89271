package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * An SSH profile saved with Cloudflare Access on (the connection form's Save hands the section's
 * fields beside the profile, ConnectionTask): the access is kept as the profile's own
 * CLOUDFLARE_ACCESS tunnel config (one per profile, TunnelConfigStore.storeNewConfig keeps its id on a
 * later save): the published hostname on port 443 over TLS, as the tunnel reads it (SshConfig), with
 * the Access token, its expiry (Unix seconds), the team domain and the jump destination under the
 * names the MCP tunnel tool takes them. Then [onSaved] gets the profile routed through that tunnel
 * (no proxy).
 */
object CloudflareAccessSave {
    @JvmStatic
    fun save(editor: VpnProfileEditor, profile: ConnectionProfile, access: SshCredentials, onSaved: (ConnectionProfile) -> Unit) {
        val hostname = access.host.trim()
        val config = JSONObject()
            .put("hostname", hostname)
            .put("port", 443)
            .put("secure", true)
            .put("accessJwt", access.password.trim())
            .put("accessExpiresAt", access.port)
            .put("accessTeamDomain", access.keyPath.trim())
            .put("accessJumpDestination", access.username.trim())
        editor.viewModelScope.launch {
            val id = editor.tunnelConfigStore.storeNewConfig(profile.id, "CLOUDFLARE_ACCESS", hostname,
                config.toString().toByteArray(Charsets.UTF_8))
            onSaved(ProfileEditorPage.withProxy(profile, null, "", "", "", "", id))
        }
    }
}
